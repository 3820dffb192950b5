package com.calravex.calravex.user.utils

/**
 * Exception for a user being unable to register (partially or fully)
 */
object CannotRegisterException : RegistrationException()
