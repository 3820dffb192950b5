/*
 * Picks the ticket button's text type from the event's ticket state by testing conditions in a
 * fixed priority order.
 */
package com.calravex.calravex.events.tickets.usecases

class GetTicketTextUseCase {

    class Input(
        val ticketText: String?,
        val boughtTicketText: String?,
        val bought: Boolean,
        val type: String,
        val isInLoop: Boolean,
        val ticketsRemaining: Int
    )

    /**
     * A free ticket is the RSVP itself, so a user who is going (or pending) holds one.
     */
    fun execute(input: Input): TicketTextType = with(input) {
        when {
            // Being in the loop counts as holding a ticket for any type except paid. The type is
            // compared ignoring case, so "PAID" also rules it out.
            bought || (isInLoop && !type.equals(TYPE_PAID, true)) -> TicketTextType.BOUGHT
            type.equals(TYPE_PENDING, true) -> TicketTextType.PENDING
            // Reached only when the ticket is neither held nor pending: 0 or -1 remaining then
            // means sold out.
            ticketsRemaining <= 0 -> TicketTextType.SOLD_OUT
            !ticketText.isNullOrBlank() -> TicketTextType.CUSTOM
            type.equals(TYPE_PAID, true) -> TicketTextType.BUY
            else -> TicketTextType.GET
        }
    }

    companion object {
        private const val TYPE_PAID = "paid"
        private const val TYPE_PENDING = "pending"
    }
}
