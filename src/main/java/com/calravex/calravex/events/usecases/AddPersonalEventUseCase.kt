/*
 * Adds the given event to the given calendar as a personal event through the RSVP repository,
 * running the repository call on Dispatchers.IO.
 */
package com.calravex.calravex.events.usecases

import com.calravex.calravex.events.rsvp.IRsvpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPersonalEventUseCase(
    private val rsvpRepo: IRsvpRepository
) {

    suspend fun execute(eventId: String, currentCalendarId: String) {
        withContext(Dispatchers.IO) {
            rsvpRepo.addPersonalEvent(eventId , currentCalendarId)
        }
    }
}
