/*
 * Lists the outcomes of a registration and maps each RegistrationException onto one of them.
 */
package com.calravex.calravex.user.auth.ui.register

import com.calravex.calravex.user.utils.CannotRegisterException
import com.calravex.calravex.user.utils.CreateAccountException
import com.calravex.calravex.user.utils.LoginStepException
import com.calravex.calravex.user.utils.RegistrationException
import com.calravex.calravex.user.utils.UnsuccesfulRequestException

/**
 * The outcome of a registration, which RegisterFragment shows.
 */
sealed class RegistrationResult {
    object Success : RegistrationResult()
    object CreateAccountStepFailure : RegistrationResult()
    object UnknownRegistrationError : RegistrationResult()
    object LoginStepFailure : RegistrationResult()
    object CannotRegisterFailure : RegistrationResult()
}

/**
 * No else branch: this when compiles only because these four objects cover every
 * RegistrationException, so a new subtype needs a branch here.
 */
fun RegistrationException.toRegistrationResult() = when (this) {
    CannotRegisterException -> RegistrationResult.CannotRegisterFailure
    CreateAccountException -> RegistrationResult.CreateAccountStepFailure
    LoginStepException -> RegistrationResult.LoginStepFailure
    // A request without a usable answer is shown the same way as an unexpected error.
    UnsuccesfulRequestException -> RegistrationResult.UnknownRegistrationError
}
