package com.calravex.calravex.calendar.search

import com.calravex.calravex.calendar.CalendarTesting.await
import com.calravex.calravex.calendar.CalendarTesting.signIn
import com.calravex.calravex.calendar.CalendarTesting.unique
import com.calravex.calravex.calendar.search.db.SearchHint
import com.calravex.calravex.calendar.search.model.SearchHintUiState
import com.calravex.calravex.calendar.search.model.SearchHintViewModel
import com.calravex.calravex.calendar.search.model.SearchUiState
import com.calravex.calravex.calendar.search.model.SearchViewModel
import com.calravex.calravex.events.model.db.SearchCalendarItem
import com.calravex.calravex.events.model.db.SearchEventItem
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.start.Host
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Search as the search screen runs it (SearchViewModel), then the hints screen (SearchHintViewModel).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchJobTest {

    private val server = Host.server
    private val host = Host()

    @Test
    fun aWordFindsEventsAndCalendarsAndIsAHintNextTime() {
        val word = unique("quokka")
        val owner = server.addUser("${unique("owner")}@example.org", "secret1", "Olga Owner")
        val calendarId = server.addCalendar(owner, "The $word club", "public")
        server.addEvent(calendarId, owner, "Picnic with $word", "2030-06-01T10:00:00.000Z", "2030-06-01T12:00:00.000Z")
        val me = signIn("Sam Searcher")
        server.follow(me, calendarId) // events are searched in the calendars one follows
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }

        val search = SearchViewModel()
        search.search(word)
        val results = (host.await(search.uiState) { it is SearchUiState.SearchResults } as SearchUiState.SearchResults).items
        assertTrue(results.any { it is SearchEventItem && it.event.title == "Picnic with $word" })
        assertTrue(results.any { it is SearchCalendarItem && it.calendar.calendarId == calendarId })

        val hints = SearchHintViewModel()
        hints.query(word.take(6))
        val offered = host.await(hints.uiState) { it is SearchHintUiState.SearchResults } as SearchHintUiState.SearchResults
        assertTrue(offered.items.any { it is SearchHint && it.hint == word })
    }
}
