/*
 * Forwards each ticket or RSVP action state from event rows into the two MutableLiveData it was
 * given. It sets value directly, so calls must come from the main thread.
 */
package com.calravex.calravex.events.list.model

import androidx.lifecycle.MutableLiveData
import com.calravex.calravex.events.data.TicketActionState
import com.calravex.calravex.events.model.RsvpActionState

class EventItemCallbackImpl(private val ticketActionState: MutableLiveData<TicketActionState>,
                            private val rsvpActionState: MutableLiveData<RsvpActionState>) : EventItemCallback {

    override fun onChangeTicketActionState(actionState: TicketActionState) {
        ticketActionState.value = actionState
    }

    override fun onChangeRsvpActionState(actionState: RsvpActionState) {
        rsvpActionState.value = actionState
    }
}
