/*
 * Closed set of failure reasons for a password reset; none carries data.
 */
package com.calravex.calravex.user.auth.ui.login

sealed class ResetPasswordError {
    object NetworkError : ResetPasswordError()
    object EmailIsMandatory : ResetPasswordError()
    object AccountNotFound : ResetPasswordError()
}
