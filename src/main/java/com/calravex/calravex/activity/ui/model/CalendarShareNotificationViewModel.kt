/*
 * Sends the user's accept or decline answer to a calendar share notification through
 * ShareResponseUseCase, using the shared notifications repository. Accept sends "accepted" with
 * acceptDisplayProperty, and decline sends "rejected" with declineDisplayProperty.
 */
package com.calravex.calravex.activity.ui.model

import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.usecases.ShareResponseUseCase
import com.calravex.calravex.common.dependencies.notificationsRepository

class CalendarShareNotificationViewModel : ShareNotificationViewModel() {
     /**
     * Use cases
     */
    private val shareResponseUseCase = ShareResponseUseCase(notificationsRepository)

    /**
     * Use cases consumers
     */
    override suspend fun acceptNotification(notification: Notification) =
        shareResponseUseCase.execute(notification, acceptDisplayProperty, "accepted")

    /**
     * Same use case as accept; only the display property and the "rejected" response string
     * differ.
     */
    override suspend fun declineNotification(notification: Notification) =
        shareResponseUseCase.execute(notification, declineDisplayProperty, "rejected")
}
