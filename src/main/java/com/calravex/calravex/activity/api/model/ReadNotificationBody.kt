/*
 * Gson body for putNotification that sets one notification's read flag, found by its id.
 */
package com.calravex.calravex.activity.api.model

import com.google.gson.annotations.SerializedName

data class ReadNotificationBody(
    @SerializedName("hasBeenRead") val hasBeenRead: Boolean,
    @SerializedName("notificationId") val notificationId: String
)
