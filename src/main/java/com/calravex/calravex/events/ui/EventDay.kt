/*
 * Wraps a plain Event as a ScheduleItem, deriving each schedule field from the event when it is
 * built, with no RSVP or ticket data.
 */
package com.calravex.calravex.events.ui

import com.calravex.calravex.R
import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.events.model.db.Event
import org.joda.time.DateTime

@Deprecated("For new features, please use DetailedEventScheduleItem instead")
data class EventDay(val event: Event) : ScheduleItem() {
    override var id: String = event.eventId
    override var title: String = event.name ?: ""
    override var startDate: String = event.startDate
    override var endDate: String = event.endDate
    override var isAllDay: Boolean = event.isAllDay
    override var actualStart: DateTime = startDate.toAllDayVerifiedStart(event.isAllDay)
    override var actualEnd: DateTime = endDate.toAllDayVerifiedEnd(event.isAllDay)
    override var dayInstanceStart: DateTime = actualStart
    override var dayInstanceEnd: DateTime = actualEnd
    override var kind: String? = event.kind
    override var startTimezone: String? = event.startTimezone
    override var endTimezone: String? = event.endTimezone

    override fun getItemType(): Int = R.layout.item_event

    /**
     * copy(event) runs every initializer again from the same event, so only reassigned id and
     * title are restored here; other reassigned fields go back to the event's values.
     */
    override fun deepCopy(): EventDay = copy(event).also {
        it.id = id
        it.title = title
    }
}
