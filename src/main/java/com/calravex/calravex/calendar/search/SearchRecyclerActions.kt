/*
 * Holds the handlers for the search list: a hint's text is handed to the optional callback
 * supplied by the owner, while event and calendar entries open their detail screens and then hide
 * the soft keyboard.
 */
package com.calravex.calravex.calendar.search

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.calendar.activities.CalendarDetailsActivity
import com.calravex.calravex.calendar.search.db.SearchHint
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.utils.extensions.hideKeyboard
import com.calravex.calravex.events.activities.EventDetailsActivity

class SearchRecyclerActions(private val updateSearchQuery: ((String) -> Unit)? = null) : GenericRecyclerActions() {

    fun selectHint(searchHint: SearchHint) {
        // Does nothing when the owner supplied no callback.
        updateSearchQuery?.invoke(searchHint.hint)
    }

    fun openEvent(view: View, calendarId: String, eventId: String) {
        view.context.apply {
            // A null options bundle starts the screen with default launch options.
            ContextCompat.startActivity(this, Intent(this, EventDetailsActivity::class.java).apply {
                putExtra("CALENDAR_ID_EXTRA", calendarId)
                putExtra("EVENT_ID_EXTRA", eventId)
                putExtra("DONT_SUBSCRIBE_TO_PUSHER", true)
            }, null)
            hideKeyboard(view)
        }
    }

    fun openCalendar(view: View, calendarId: String) {
        view.context.apply {
            // The cast requires the view's context to be a LifecycleOwner, such as the hosting
            // activity; the block puts the calendarId argument on the pushed screen.
            router.push(this as LifecycleOwner, CalendarDetailsActivity::class) {
                putString("calendarId", calendarId)
            }
            hideKeyboard(view)
        }
    }
}
