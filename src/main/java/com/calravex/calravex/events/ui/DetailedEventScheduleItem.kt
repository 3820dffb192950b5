/*
 * Wraps a DetailedEvent as a ScheduleItem, copying its event's fields into overridable properties
 * at construction, so reassigning them later leaves the wrapped event alone. deepCopy calls copy
 * on the event but passes rsvp and ticket status through as the same references.
 */
package com.calravex.calravex.events.ui

import com.calravex.calravex.R
import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.events.model.db.DetailedEvent
import org.joda.time.DateTime

data class DetailedEventScheduleItem(val detailedEvent: DetailedEvent) : ScheduleItem() {
    override var id: String = detailedEvent.event.eventId
    /**
     * A null event name becomes an empty title.
     */
    override var title: String = detailedEvent.event.name ?: ""
    override var startDate: String = detailedEvent.event.startDate
    override var endDate: String = detailedEvent.event.endDate
    override var isAllDay: Boolean = detailedEvent.event.isAllDay
    /**
     * Reads the startDate set just above, since property initializers run in declaration order.
     */
    override var actualStart: DateTime = startDate.toAllDayVerifiedStart(detailedEvent.event.isAllDay)
    override var actualEnd: DateTime = endDate.toAllDayVerifiedEnd(detailedEvent.event.isAllDay)
    override var dayInstanceStart: DateTime = actualStart
    override var dayInstanceEnd: DateTime = actualEnd
    override var kind: String? = detailedEvent.event.kind
    override var startTimezone: String? = detailedEvent.event.startTimezone
    override var endTimezone: String? = detailedEvent.event.endTimezone

    /** Info events carry no RSVP or ticket. */
    val isInfo: Boolean
        get() = kind == "info"

    override fun getItemType(): Int = R.layout.item_event

    /**
     * copy() runs every initializer again from the new DetailedEvent, so values reassigned on this
     * instance are not carried over.
     */
    override fun deepCopy(): DetailedEventScheduleItem =
        copy(
            detailedEvent = detailedEvent.copy(
                event = this.detailedEvent.event.copy(),
                rsvp = this.detailedEvent.rsvp,
                ticketStatus = this.detailedEvent.ticketStatus
            )
        )
}
