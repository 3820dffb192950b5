package com.calravex.calravex.events.data

/**
 * What the login flow and the linking screen need to come back to an event.
 */
data class EventNavData(
    val calendarId: String,
    val eventId: String,
    val eventName: String?,
    val rsvpId: String? = null,
    val status: String? = null,
    val originatingCalendarId: String? = null
)
