/*
 * Search row for a matched event day and its query; calendar is nullable, so renderers must handle
 * its absence.
 */
package com.calravex.calravex.events.model.db

import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.search.SEARCH_EVENTS_VIEW_TYPE
import com.calravex.calravex.events.ui.EventDay

data class SearchEventItem(
    val query: String,
    val event: EventDay,
    val calendar: Calendar?
) : SearchItem() {

    override val viewType: Int = SEARCH_EVENTS_VIEW_TYPE
}
