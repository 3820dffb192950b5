/*
 * Answers an event share notification. Accepting or declining goes through
 * EventShareResponseUseCase, which receives both the RSVP and notifications repositories, the
 * matching display property, a response string and an RsvpStatus. It also overrides the default
 * button labels so they follow the notification's accepted and pending flags.
 */
package com.calravex.calravex.activity.ui.model

import androidx.annotation.StringRes
import com.calravex.calravex.R
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.usecases.EventShareResponseUseCase
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.common.dependencies.rsvpRepository
import com.calravex.calravex.events.rsvp.RsvpStatus

class EventShareNotificationViewModel : ShareNotificationViewModel() {
    private val shareResponseUseCase = EventShareResponseUseCase(rsvpRepository, notificationsRepository)

    override suspend fun acceptNotification(notification: Notification) =
        shareResponseUseCase.execute(notification, acceptDisplayProperty, "accepted", RsvpStatus.GOING)

    override suspend fun declineNotification(notification: Notification) =
        shareResponseUseCase.execute(notification, declineDisplayProperty, "rejected", RsvpStatus.NOT_GOING)

    /**
     * Default answer texts
     */
    @StringRes
    override fun defaultAcceptText(notification: NotificationUiModel): Int =
        if(notification.accepted) R.string.notification_accepted else R.string.yes

    /**
     * Accepted or pending shows the plain "no" label, and any other state shows the declined
     * label. For example, accepted=false and isPending=false gives notification_declined.
     */
    @StringRes
    override fun defaultDeclineText(notification: NotificationUiModel): Int =
        if (notification.accepted || notification.isPending) R.string.no else R.string.notification_declined
}
