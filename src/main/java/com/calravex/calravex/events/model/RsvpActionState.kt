/*
 * Outcomes of an RSVP action; only InvalidSession carries data, the event's navigation data.
 */
package com.calravex.calravex.events.model

import com.calravex.calravex.events.data.EventNavData

sealed class RsvpActionState {
    object Success : RsvpActionState()
    object ActionNotCompleted : RsvpActionState()
    object LockedRsvp : RsvpActionState()
    class InvalidSession(val eventData: EventNavData) : RsvpActionState()
}
