package com.calravex.calravex.activity.ui.model

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.R
import com.calravex.calravex.activity.model.api.DisplayProperty
import com.calravex.calravex.activity.model.db.Notification
import kotlinx.coroutines.launch

/**
 * A notification that asks for an answer (a calendar or event share, or the server's own actions):
 * accept and decline run the subclass's response in viewModelScope and hand any error to the caller.
 */
abstract class ShareNotificationViewModel : NotificationViewModel() {

    /**
     * The server's own "accept" and "decline" actions, when the notification carries them.
     */
    val acceptDisplayProperty: DisplayProperty?
        get() = notification?.displayProperties?.get("accept")
    val declineDisplayProperty: DisplayProperty?
        get() = notification?.displayProperties?.get("decline")

    abstract suspend fun acceptNotification(notification: Notification)

    abstract suspend fun declineNotification(notification: Notification)

    @StringRes
    open fun defaultAcceptText(notification: NotificationUiModel): Int =
        if (notification.accepted) R.string.notification_accepted else R.string.notification_accept

    @StringRes
    open fun defaultDeclineText(notification: NotificationUiModel): Int =
        if (notification.accepted || notification.isPending) R.string.notification_decline else R.string.notification_declined

    fun onAcceptClick(onError: (Throwable) -> Unit) = respond(onError) { acceptNotification(it) }

    fun onDeclineClick(onError: (Throwable) -> Unit) = respond(onError) { declineNotification(it) }

    private fun respond(onError: (Throwable) -> Unit, response: suspend (Notification) -> Unit) {
        val current = notification ?: return
        viewModelScope.launch {
            try {
                response(current)
            } catch (t: Throwable) {
                onError(t)
            }
        }
    }
}
