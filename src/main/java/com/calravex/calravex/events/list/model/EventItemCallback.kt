/*
 * Lets each event row report ticket and RSVP action results to whoever created the adapter.
 */
package com.calravex.calravex.events.list.model

import com.calravex.calravex.events.data.TicketActionState
import com.calravex.calravex.events.model.RsvpActionState

interface EventItemCallback {
    fun onChangeTicketActionState(actionState: TicketActionState)
    fun onChangeRsvpActionState(actionState: RsvpActionState)
}
