package com.calravex.calravex.events.tickets.usecases

/**
 * Which text the ticket button shows.
 */
enum class TicketTextType {
    /** The user holds a ticket: the bought text, or "my tickets". */
    BOUGHT,
    /** None left. */
    SOLD_OUT,
    /** Sale has not started. */
    PENDING,
    /** The posting's own text. */
    CUSTOM,
    /** Paid tickets on sale. */
    BUY,
    /** Free tickets on sale. */
    GET
}
