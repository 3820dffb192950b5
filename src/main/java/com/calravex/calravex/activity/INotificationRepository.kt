/*
 * Declares the notification operations that callers depend on. Server calls and local updates are
 * suspend functions, and one plain function checks whether the system allows notifications.
 */
package com.calravex.calravex.activity

import okhttp3.ResponseBody

interface INotificationRepository {
    suspend fun getCustomAction(url: String): ResponseBody
    suspend fun deleteCustomAction(url: String): ResponseBody

    suspend fun markAllAsRead()

    suspend fun refreshNotifications()

    /**
     * The only member that does not suspend, so a caller needs no coroutine to use it.
     */
    fun areNotificationsEnabled(): Boolean
    suspend fun updateUnreadNotificationsNumber(unreadCount: Int)

    /**
     * Accepts or declines a sharing request.
     */
    suspend fun respondToShare(
        notificationId: String,
        notificationActionUrl: String?,
        newStatus: String
    )

    suspend fun updateRequiresRsvp(
        notificationId: String,
        updatedRequiresRsvp: Boolean,
        status: String
    )
}
