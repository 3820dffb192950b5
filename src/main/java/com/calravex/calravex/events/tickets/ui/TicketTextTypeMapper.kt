/*
 * Turns a chosen TicketTextType into the button's string, taking fallback texts from the supplied
 * defaults.
 */
package com.calravex.calravex.events.tickets.ui

import com.calravex.calravex.events.tickets.data.TicketTextDefaults
import com.calravex.calravex.events.tickets.usecases.TicketTextType

object TicketTextTypeMapper {

    fun toText(
        type: TicketTextType,
        ticketText: String,
        boughtText: String,
        defaults: TicketTextDefaults
    ): String = when (type) {
        // A blank bought text, such as "  ", falls back to the default my-tickets text.
        TicketTextType.BOUGHT -> if (boughtText.isBlank()) defaults.myTickets else boughtText
        TicketTextType.SOLD_OUT -> defaults.soldOutTickets
        TicketTextType.PENDING -> defaults.pendingTickets
        // Only CUSTOM uses the posting's own text.
        TicketTextType.CUSTOM -> ticketText
        TicketTextType.BUY -> defaults.buyTickets
        TicketTextType.GET -> defaults.getTickets
    }
}
