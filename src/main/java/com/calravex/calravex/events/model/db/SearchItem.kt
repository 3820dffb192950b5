/*
 * Closed hierarchy of search rows, so a when over its subtypes is exhaustive.
 */
package com.calravex.calravex.events.model.db

sealed class SearchItem {
    abstract val viewType: Int
}
