/*
 * Body of putNotificationsPreference, switching the user's notifications on or off.
 */
package com.calravex.calravex.user.model.api

import com.google.gson.annotations.SerializedName

data class NotificationsPreferenceApiModel(
    @SerializedName("enabled") val enabled: Boolean
)
