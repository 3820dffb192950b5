/*
 * Records the user's response to an event on Dispatchers.IO. With no rsvpId it adds the event to
 * the current calendar as a personal event; otherwise it updates that RSVP's status.
 */
package com.calravex.calravex.events.usecases

import com.calravex.calravex.events.rsvp.IRsvpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserResponseUseCase(
    private val rsvpRepo: IRsvpRepository
) {

    suspend fun execute(
        eventId: String,
        currentCalendarId: String,
        rsvpId: String?,
        status: String
    ) {
        withContext(Dispatchers.IO) {
            // On this branch the status argument is not used.
            if (rsvpId == null) {
                rsvpRepo.addPersonalEvent(eventId, currentCalendarId)
            } else {
                rsvpRepo.updateRsvp(rsvpId, status)
            }
        }
    }
}
