/*
 * Immutable holder for the three toggles built by GetUserSettingsUseCase.
 */
package com.calravex.calravex.profile.settings

class UserSettings(
    val pushNotificationsEnabled : Boolean,
    val locationAccessEnabled : Boolean,
    val largeTextEnabled : Boolean
)
