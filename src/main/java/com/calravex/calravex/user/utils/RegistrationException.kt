package com.calravex.calravex.user.utils

/**
 * Registration-related exceptions
 */
sealed class RegistrationException : Exception()
