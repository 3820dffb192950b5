/*
 * Builds an Intent that opens a given activity class for a notification payload. Every intent
 * first gets the "notificationType" extra. A second apply then adds ids chosen by the payload's
 * runtime subtype.
 */
package com.calravex.calravex.main.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calravex.calravex.main.data.model.CalendarNotificationIntentData
import com.calravex.calravex.main.data.model.ChatNotificationIntentData
import com.calravex.calravex.main.data.model.EventNotificationIntentData
import com.calravex.calravex.main.data.model.LiveStreamStartedNotificationIntentData
import com.calravex.calravex.main.data.model.NotificationIntentData
import com.calravex.calravex.main.data.model.TicketNotificationIntentData
import java.io.Serializable

object NotificationIntentDataMapper {

    fun toIntent(context: Context, clss: Class<out Activity>, notificationData: NotificationIntentData): Intent {
        return Intent().apply {
            setClass(context, clss)
            // Together these flags finish any activities above an existing instance of the target
            // and deliver the intent to that instance through onNewIntent, instead of stacking a
            // new one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("notificationType", notificationData.type)
        }.apply {
            // Any NotificationIntentData subtype not listed here yields an intent carrying only
            // the notification type.
            when (notificationData) {
                is ChatNotificationIntentData -> {
                    putExtra("conversationId", notificationData.conversationId)
                }
                is TicketNotificationIntentData -> {
                    putExtra("eventId", notificationData.eventId)
                    putExtra("calendarId", notificationData.calendarId)
                    // This flag is what separates a ticket intent from an event intent, which
                    // carries the same two ids.
                    putExtra("getEventTicketFlow", true)
                }
                is CalendarNotificationIntentData -> {
                    putExtra("calendarId", notificationData.calendarId)
                }
                is EventNotificationIntentData -> {
                    putExtra("eventId", notificationData.eventId)
                    putExtra("calendarId", notificationData.calendarId)
                }
                is LiveStreamStartedNotificationIntentData -> {
                    putExtra("eventId", notificationData.eventId)
                    putExtra("calendarId", notificationData.calendarId)
                    // The cast makes putExtra use its Serializable overload; a null uid is stored
                    // as a null extra.
                    putExtra("live_stream_uid_key", notificationData.streamUid as Serializable?)
                }
                else -> {}
            }
        }
    }
}
