/*
 * Copies the device's current notifications-enabled state from the notification repository into
 * the stored notification preference of the user whose id is passed to execute.
 */
package com.calravex.calravex.main.usecases

import com.calravex.calravex.activity.NotificationRepository
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.user.UserRepository

class SetNotificationsPreferenceUseCase(
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
) : UseCase<String, Unit> {

    override suspend fun onExecute(userId: String) {
        val areNotificationsEnabled = notificationRepository.areNotificationsEnabled()
        userRepository.setNotificationsPreferences(userId, areNotificationsEnabled)
    }

}
