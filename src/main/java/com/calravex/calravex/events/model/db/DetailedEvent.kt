/*
 * Room query result that joins an event with its optional RSVP and ticket status, read from
 * columns prefixed "rsvp_" and "ticket_".
 */
package com.calravex.calravex.events.model.db

import androidx.room.Embedded
import androidx.room.Relation
import com.calravex.calravex.events.rsvp.Rsvp
import com.calravex.calravex.events.tickets.data.entity.TicketStatus

data class DetailedEvent(
    @Embedded
    val event: Event,

    @Embedded(prefix = "rsvp_")
    val rsvp: Rsvp? = null,

    @Embedded(prefix = "ticket_")
    val ticketStatus: TicketStatus? = null
) {
    /**
     * Room loads these separately, matching each Reminder's event_id to this event's event_id.
     */
    @Relation(
        entity = Reminder::class,
        parentColumn = "event_id",
        entityColumn = "event_id"
    )
    var reminders: List<Reminder>? = null

}
