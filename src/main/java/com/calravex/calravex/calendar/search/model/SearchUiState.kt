/*
 * Outcome of a full search: typed result items, or an error carrying its ErrorType.
 */
package com.calravex.calravex.calendar.search.model

import com.calravex.calravex.events.model.db.SearchItem

sealed class SearchUiState {
    class SearchResults(val items: List<SearchItem>) : SearchUiState()
    class SearchError(val error: ErrorType) : SearchUiState()
}
