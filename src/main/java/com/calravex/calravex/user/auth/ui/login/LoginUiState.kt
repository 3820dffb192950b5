/*
 * Outcomes the login screen observes: password reset result, login failure cause, or continuing
 * past authentication.
 */
package com.calravex.calravex.user.auth.ui.login

sealed class LoginUiState {
	object ResetPasswordSuccessful : LoginUiState()
	class ResetPasswordFailed(val error: ResetPasswordError) : LoginUiState()
	class LoginFailed(val error: LoginError) : LoginUiState()
	object ContinueFromAuth : LoginUiState()
}
