/*
 * Routes taps on an event row to its EventItemViewModel, supplying the calendarId fixed at
 * construction and, for event taps, the row view's context cast to Activity.
 */
package com.calravex.calravex.events.list.adapter

import android.app.Activity
import android.view.View
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions
import com.calravex.calravex.common.utils.extensions.internetConnectionLostWithSnackbar
import com.calravex.calravex.events.list.model.EventItemViewModel

class EventListActions(private val calendarId: String) : GenericRecyclerActions() {
    fun clickOnEvent(view: View, viewModel: EventItemViewModel) {
        viewModel.clickOnEvent(view.context as Activity, calendarId)
    }

    fun clickOnTicket(viewModel: EventItemViewModel) {
        viewModel.clickOnTicket(calendarId)
    }

    fun clickOnRsvp(view: View, viewModel: EventItemViewModel) {
        // The RSVP tap is dropped when this connectivity check returns true; otherwise the view
        // model handles it.
        if (view.internetConnectionLostWithSnackbar()) {
            return
        } else {
            viewModel.clickOnRsvp()
        }
    }
}
