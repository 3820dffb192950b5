package com.calravex.calravex.user.utils

/**
 * Exception for a user's request being unsuccesful when trying to perform some step
 */
object UnsuccesfulRequestException : RegistrationException()
