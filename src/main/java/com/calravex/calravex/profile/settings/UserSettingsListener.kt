/*
 * Callbacks for taps on each of the three settings toggles.
 */
package com.calravex.calravex.profile.settings

interface UserSettingsListener {
    fun onPushNotificationsClick()
    fun onLocationAccessClick()
    fun onLargeTextClick()
}
