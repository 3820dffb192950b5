package com.calravex.calravex.user.utils

/**
 * Exceptions for a user attempting (and failing) to log in
 */
sealed class LoginException: Exception() {
    /**
     * Singletons, so each stack trace is recorded once, at first use.
     */
    object Unauthorized: LoginException()
    object Forbidden: LoginException()
    object NotFound: LoginException()
    object Failed: LoginException()
    object AlreadyLoggedIn: LoginException()
}
