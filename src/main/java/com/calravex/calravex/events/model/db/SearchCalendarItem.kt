/*
 * Search row that pairs a matched calendar with the query that found it.
 */
package com.calravex.calravex.events.model.db

import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.search.SEARCH_CALENDARS_VIEW_TYPE

data class SearchCalendarItem(
    val query: String,
    val calendar: Calendar
) : SearchItem() {

    override val viewType: Int = SEARCH_CALENDARS_VIEW_TYPE
}
