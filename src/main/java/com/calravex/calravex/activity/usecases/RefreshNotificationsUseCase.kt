/*
 * Asks the notification repository to refresh its notifications, adding no logic of its own.
 */
package com.calravex.calravex.activity.usecases

import com.calravex.calravex.activity.INotificationRepository

class RefreshNotificationsUseCase(
    private val notificationsRepository: INotificationRepository
) {
    suspend fun execute() {
        notificationsRepository.refreshNotifications()
    }
}
