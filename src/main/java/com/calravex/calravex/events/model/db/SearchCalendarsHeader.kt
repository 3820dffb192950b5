/*
 * Stateless singleton header row for calendar results, carrying only its view type.
 */
package com.calravex.calravex.events.model.db

import com.calravex.calravex.calendar.search.SEARCH_CALENDARS_HEADER_VIEW_TYPE

object SearchCalendarsHeader : SearchItem() {
    override val viewType: Int = SEARCH_CALENDARS_HEADER_VIEW_TYPE
}
