/*
 * Shared search keys: the query argument and extra key, the hint-activity request code, and
 * view-type ids for the search list.
 */
package com.calravex.calravex.calendar.search

const val SEARCH_QUERY_KEY = "query"
const val SEARCH_REQUEST_CODE = 1337
const val SEARCH_EVENTS_VIEW_TYPE = 1
const val SEARCH_CALENDARS_VIEW_TYPE = 2
const val SEARCH_EVENTS_HEADER_VIEW_TYPE = 3
const val SEARCH_CALENDARS_HEADER_VIEW_TYPE = 4
const val SEARCH_HINT_HEADER_VIEW_TYPE = 5
