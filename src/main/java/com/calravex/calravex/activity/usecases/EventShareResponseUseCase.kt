/*
 * Records an answer to an event invitation notification. When the display property carries a URL,
 * only the custom action runs. Otherwise the RSVP is updated first, and then the notification is
 * marked as no longer needing a response, with the new status type.
 */
package com.calravex.calravex.activity.usecases

import com.calravex.calravex.activity.INotificationRepository
import com.calravex.calravex.activity.model.api.DisplayProperty
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.events.rsvp.IRsvpRepository
import com.calravex.calravex.events.rsvp.RsvpStatus

class EventShareResponseUseCase(
    private val rsvpRepo: IRsvpRepository,
    private val notificationRepo: INotificationRepository
) {
    private val handleCustomActionUseCase = HandleCustomActionUseCase(notificationRepo)

    suspend fun execute(
        notification: Notification,
        displayProperty: DisplayProperty?,
        newStatusType: String,
        newRsvpStatus: RsvpStatus
    ) {
        if (displayProperty?.url != null) {
            handleCustomActionUseCase.execute(displayProperty)
        } else {
            // A null rsvpId is passed on as an empty string rather than skipping the update.
            rsvpRepo.updateRsvp(notification.rsvpId ?: "", newRsvpStatus.status)
            notificationRepo.updateRequiresRsvp(notification.notificationId, false, newStatusType)
        }
    }
}
