/*
 * Stateless singleton header row for event results, with just a view type.
 */
package com.calravex.calravex.events.model.db

import com.calravex.calravex.calendar.search.SEARCH_EVENTS_HEADER_VIEW_TYPE

object SearchEventHeader : SearchItem() {
    override val viewType: Int = SEARCH_EVENTS_HEADER_VIEW_TYPE
}
