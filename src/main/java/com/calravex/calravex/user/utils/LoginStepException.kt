package com.calravex.calravex.user.utils

/**
 * Exception for a user being unable to complete a particular step of the registration process,
 * involving the login process
 */
object LoginStepException : RegistrationException()
