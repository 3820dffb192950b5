/*
 * Pairs a list of notifications with an unread count, which defaults to zero in Kotlin
 * construction.
 */
package com.calravex.calravex.activity.model.api

import com.google.gson.annotations.SerializedName

data class NotificationListApiModel(
    @SerializedName("notifications")
    var notifications: List<NotificationApiModel>,
    @SerializedName("unreadCount")
    var unreadCount: Int = 0
)
