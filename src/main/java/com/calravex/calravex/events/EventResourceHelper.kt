/*
 * Builds display strings for an event's RSVP counts, its linked calendar count and its ticket
 * label. Each method joins the numbers or texts it is given with labels read from the
 * application's string resources. Ticket text is delegated to TicketTextTypeMapper, with defaults
 * also read from resources.
 */
package com.calravex.calravex.events

import android.app.Application
import android.content.res.Resources
import com.calravex.calravex.R
import com.calravex.calravex.events.tickets.data.TicketTextDefaults
import com.calravex.calravex.events.tickets.data.entity.TicketStatus
import com.calravex.calravex.events.tickets.ui.TicketTextTypeMapper
import com.calravex.calravex.events.tickets.usecases.TicketTextType

class EventResourceHelper(app: Application) {


    private val resources: Resources = app.resources

    fun getFirstRsvpLine(going: Int): String {
        // With going = 3 the result is "3 " followed by the going label.
        return "$going ${resources.getString(R.string.event_rsvp_going)}"
    }

    /**
     * With declined = 1 and pending = 4 this gives "1 <declined label>, 4 <pending label>".
     */
    fun getSecondRsvpLine(declined: Int, pending: Int): String {
        return "$declined ${resources.getString(R.string.event_rsvp_declined)}" +
                ", $pending ${resources.getString(R.string.event_rsvp_pending)}"
    }

    fun getLinkedItemsString(numberOfLinkedCalendars: Int): String {
        // Zero or negative counts yield an empty string; 2 yields "+2 " followed by the linked
        // label.
        return if (numberOfLinkedCalendars <= 0) ""
        else {
            "+$numberOfLinkedCalendars ${resources.getString(R.string.event_linked)}"
        }
    }

    fun getComputedTicketText(
        ticket: TicketStatus?,
        ticketTextType: TicketTextType
    ): String? {
        // All five defaults are read on every call, even when ticket is null and they go unused.
        val ticketDefaults = TicketTextDefaults(
            getTickets = resources.getString(R.string.get_ticket),
            myTickets = resources.getString(R.string.bought_ticket),
            soldOutTickets = resources.getString(R.string.sold_out_tickets),
            pendingTickets = resources.getString(R.string.pending_tickets),
            buyTickets = resources.getString(R.string.buy_tickets)
        )
        // A null ticket returns null; a missing ticket text or bought-ticket text is passed on as
        // an empty string.
        return ticket?.let {
            TicketTextTypeMapper.toText(
                ticketTextType,
                ticket.ticketText ?: "",
                ticket.boughtTicketText ?: "",
                ticketDefaults
            )
        }
    }
}
