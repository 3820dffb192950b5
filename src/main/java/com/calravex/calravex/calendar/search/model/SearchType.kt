/*
 * Search scopes, also used to tag result rows by their kind.
 */
package com.calravex.calravex.calendar.search.model

enum class SearchType { All, Calendars, Events }
