package com.calravex.calravex.user.auth.ui.login

/**
 * What a failed login shows; LoginViewModel maps each LoginException onto the one of the same name.
 */
sealed class LoginError {
    object AlreadyLoggedIn : LoginError()
    object Unauthorized : LoginError()
    object Forbidden : LoginError()
    object NotFound : LoginError()
    object Failed : LoginError()
}
