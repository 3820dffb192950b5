/*
 * Runs one search for a query against calendars, events or both, chosen by SearchType, after first
 * recording the query and date as a search hint.
 */
package com.calravex.calravex.calendar.search.usecases

import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.calendar.search.db.ISearchHintRepository
import com.calravex.calravex.calendar.search.db.SearchHint
import com.calravex.calravex.calendar.search.model.SearchType
import com.calravex.calravex.common.utils.extensions.trimToRange
import com.calravex.calravex.events.IEventRepository
import com.calravex.calravex.events.model.db.SearchItem

class SearchUseCase(
    private val eventRepository: IEventRepository,
    private val calendarRepository: ICalendarRepository,
    private val searchHintRepository: ISearchHintRepository
) {
    suspend fun execute(searchType: SearchType, query: String, date: String): List<SearchItem> {
        // Every query is passed to add, including an empty one; if add throws, no lookup runs and
        // the exception reaches the caller.
        searchHintRepository.add(SearchHint(hint = query, date = date))

        return when (searchType) {
            SearchType.Events -> {
                eventRepository.searchEvents(query).orEmpty()
            }

            SearchType.Calendars -> {
                // Passing null as the range leaves the calendar search without the 0..2 range that
                // All uses.
                calendarRepository.searchCalendars(query, null).orEmpty().filterNotNull()
            }

            SearchType.All -> {
                // Both lists are given the range 0..2, and in the combined list the events come
                // before the calendars.
                val calendarResults = calendarRepository.searchCalendars(query, 0..2).orEmpty().filterNotNull()
                val eventResults = eventRepository.searchEvents(query).orEmpty().trimToRange(0..2)

                eventResults + calendarResults
            }
        }
    }
}
