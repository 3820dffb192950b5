/*
 * Lists the profile settings screen's states as singleton objects, so observers can match them
 * exhaustively in a when expression and compare them by identity.
 */
package com.calravex.calravex.profile.settings.ui

sealed class ProfileSettingsState {
    object Original : ProfileSettingsState()
    object DeleteAccountInProgress : ProfileSettingsState()
    object DeleteAccountFinished : ProfileSettingsState()
    object LogoutFinished : ProfileSettingsState()
    object DeleteAccountError : ProfileSettingsState()
    object LargeTextError : ProfileSettingsState()
    object OperationFailed : ProfileSettingsState()
    object OpenPasswordChangeScreen : ProfileSettingsState()
    object ShowEmailNotConfirmed : ProfileSettingsState()
}
