package com.calravex.calravex.activity.ui.model

import com.calravex.calravex.activity.INotificationRepository
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.usecases.ShareResponseUseCase
import com.calravex.calravex.common.dependencies.notificationsRepository

class CustomShareNotificationViewModel : ShareNotificationViewModel() {
    /**
     * The shared repository is cast to INotificationRepository when this view model is built; a
     * non-matching instance throws ClassCastException there.
     */
    private val shareResponseUseCase = ShareResponseUseCase(notificationsRepository as INotificationRepository)

    override suspend fun acceptNotification(notification: Notification) =
        shareResponseUseCase.execute(notification, acceptDisplayProperty, "accepted")

    override suspend fun declineNotification(notification: Notification) =
        shareResponseUseCase.execute(notification, declineDisplayProperty, "rejected")
}
