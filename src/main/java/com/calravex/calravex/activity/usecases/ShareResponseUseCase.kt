/*
 * Answers a share notification. A display property with a URL goes to the custom-action handler.
 * Otherwise the repository responds to the share using the notification's id, its action URL and
 * the new status type.
 */
package com.calravex.calravex.activity.usecases

import com.calravex.calravex.activity.INotificationRepository
import com.calravex.calravex.activity.model.api.DisplayProperty
import com.calravex.calravex.activity.model.db.Notification

class ShareResponseUseCase(
    private val notificationRepo: INotificationRepository
) {
    /**
     * Built on the same repository, so both branches work against one notification store.
     */
    private val handleCustomActionUseCase = HandleCustomActionUseCase(notificationRepo)

    suspend fun execute(
        notification: Notification,
        displayProperty: DisplayProperty?,
        newStatusType: String
    ) {
        if (displayProperty?.url != null) {
            handleCustomActionUseCase.execute(displayProperty)
        } else {
            notificationRepo.respondToShare(
                notification.notificationId,
                notification.notificationActionUrl,
                newStatusType
            )
        }
    }
}
