/*
 * Every outcome the change-password screen reacts to: Valid, field checks (empty, mismatched,
 * invalid, containing whitespace), Dismiss after a successful change, and no-internet, client,
 * server or invalid-password errors from the request.
 */
package com.calravex.calravex.profile.password.ui

sealed class ChangePasswordState {
    object Valid : ChangePasswordState()
    object FieldsEmpty : ChangePasswordState()
    object NewPasswordsNotMatching : ChangePasswordState()
    object NewPasswordInvalid : ChangePasswordState()
    object NewPasswordWhitespaces: ChangePasswordState()
    object Dismiss : ChangePasswordState()
    object NoInternetError : ChangePasswordState()
    object ChangePasswordClientError : ChangePasswordState()
    object ChangePasswordServerError : ChangePasswordState()
    object ChangePasswordInvalidError : ChangePasswordState()
}
