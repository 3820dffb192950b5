/*
 * Bundles five ticket label strings so they can be passed around as one value.
 */
package com.calravex.calravex.events.tickets.data

class TicketTextDefaults(
        val getTickets: String,
        val pendingTickets: String,
        val buyTickets: String,
        val soldOutTickets: String,
        val myTickets: String
)
