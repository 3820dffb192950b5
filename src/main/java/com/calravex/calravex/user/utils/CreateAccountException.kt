package com.calravex.calravex.user.utils

/**
 * Exception for a user being unable to register for an account
 */
object CreateAccountException : RegistrationException()
