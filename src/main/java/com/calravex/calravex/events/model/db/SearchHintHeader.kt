/*
 * Stateless singleton hint header row among search results, with just a view type.
 */
package com.calravex.calravex.events.model.db

import com.calravex.calravex.calendar.search.SEARCH_HINT_HEADER_VIEW_TYPE

object SearchHintHeader : SearchItem() {
    override val viewType: Int = SEARCH_HINT_HEADER_VIEW_TYPE
}
