package com.calravex.calravex.events.model.db.join

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.Reminder

/**
 * An event as a notification opens it, with the calendar it is shown in and its reminders.
 */
data class NotificationDetailedEvent(
    @ColumnInfo(name = "calendar_id")
    val currentCalendarId: String?,

    @Embedded
    val event: Event?
) {
    @Relation(entity = Reminder::class, parentColumn = "event_id", entityColumn = "event_id")
    var reminders: List<Reminder>? = null
}
