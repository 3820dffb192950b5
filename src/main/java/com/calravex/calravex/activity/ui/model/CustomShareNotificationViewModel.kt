package com.calravex.calravex.activity.ui.model

import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.usecases.ShareResponseUseCase
import com.calravex.calravex.common.dependencies.notificationsRepository

class CustomShareNotificationViewModel : ShareNotificationViewModel() {
    /**
     * The shared repository is read when this view model is built; building it before the
     * repositories are set up throws IllegalStateException.
     */
    private val shareResponseUseCase = ShareResponseUseCase(notificationsRepository)

    override suspend fun acceptNotification(notification: Notification) =
        shareResponseUseCase.execute(notification, acceptDisplayProperty, "accepted")

    override suspend fun declineNotification(notification: Notification) =
        shareResponseUseCase.execute(notification, declineDisplayProperty, "rejected")
}
