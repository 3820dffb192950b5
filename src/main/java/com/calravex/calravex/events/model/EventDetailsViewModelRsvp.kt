/*
 * Handles an RSVP tap: a logged-in user's status is sent and the response handed to
 * RsvpResultHandler, otherwise InvalidSession is posted; a null status throws.
 */
package com.calravex.calravex.events.model

import com.calravex.calravex.common.dependencies.rsvpRepository
import com.calravex.calravex.events.data.EventNavData

suspend fun EventDetailsViewModel.handleRsvpClick(eventData: EventNavData) {
    if(isUserLoggedInUseCase.execute()) {
        rsvpRepository.putUserResponse(
            eventData.eventId,
            eventData.rsvpId,
            eventData.calendarId,
            eventData.status!!
        ) { response ->
            RsvpResultHandler(this).invoke(response)
        }
    } else {
        rsvpErrorMessage.value = RsvpActionState.InvalidSession(eventData)
    }
}
