package com.calravex.calravex.events.rsvp

interface IRsvpRepository {
    /**
     * Both throw LockedRsvpException (403), IllegalApiRequestException (400) or
     * UnknownApiException on other failures.
     */
    suspend fun addPersonalEvent(eventId: String, calendarId: String)
    suspend fun updateRsvp(rsvpId: String, status: String)
}
