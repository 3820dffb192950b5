/*
 * Marks all notifications read, then sets the stored unread count to zero to match.
 */
package com.calravex.calravex.activity.usecases

import com.calravex.calravex.activity.INotificationRepository

class MarkAllAsReadUseCase(
    private val notificationsRepository: INotificationRepository
) {
    suspend fun execute() {
        notificationsRepository.markAllAsRead()
        notificationsRepository.updateUnreadNotificationsNumber(0)
    }
}
