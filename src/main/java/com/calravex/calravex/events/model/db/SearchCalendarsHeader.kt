package com.calravex.calravex.events.model.db

/**
 * A single shared instance heads the calendar results; viewType 4.
 */
object SearchCalendarsHeader : SearchItem() {
    override val viewType: Int = 4
}
