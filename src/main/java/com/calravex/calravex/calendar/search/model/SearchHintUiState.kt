/*
 * Outcome of a hint query: an untyped item list, or failure.
 */
package com.calravex.calravex.calendar.search.model

sealed class SearchHintUiState {
    class SearchResults(val items: List<Any>) : SearchHintUiState()
    object SearchError : SearchHintUiState()
}
