/*
 * Runs calendar and event searches for a screen and publishes the outcome through LiveData and
 * data-binding fields. Guest status is read once at construction: guests start on the Calendars
 * search type and have the filter bar hidden, while signed-in users start on All. search launches
 * a coroutine that calls SearchUseCase with the current type, the query and the current time. It
 * then sets the busy and no-results flags and posts either the results, with section headers added
 * by toUi, or an error mapped by handleError. changeSearchType stores the new type and reruns the
 * last query.
 */
package com.calravex.calravex.calendar.search.model

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calravex.calravex.calendar.search.SEARCH_CALENDARS_VIEW_TYPE
import com.calravex.calravex.calendar.search.SEARCH_EVENTS_VIEW_TYPE
import com.calravex.calravex.calendar.search.usecases.SearchUseCase
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.dependencies.searchHintRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.common.utils.toISO8601UTC
import com.calravex.calravex.events.model.db.SearchCalendarsHeader
import com.calravex.calravex.events.model.db.SearchEventHeader
import com.calravex.calravex.events.model.db.SearchItem
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase

import java.net.UnknownHostException

import kotlinx.coroutines.launch

import org.joda.time.DateTime

class SearchViewModel() : ViewModel() {

    private val searchUseCase = SearchUseCase(eventRepository, calendarRepository, searchHintRepository)
    private val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(userRepository)

    private val mUiState = MutableLiveData<SearchUiState>()
    val uiState: LiveData<SearchUiState> = mUiState

    /**
     * This is a val, so it is computed once when the ViewModel is built; a later sign-in does not
     * change it, nor the starting type or filter bar visibility derived from it.
     */
    private val isGuest = getMemoryUserIdUseCase.execute() == null
    private var queryString: String = ""

    var searchType: ObservableField<SearchType> = ObservableField()
        private set
    var isSearching: ObservableField<Boolean> = ObservableField(false)
        private set
    var noResults: ObservableField<Boolean> = ObservableField(false)
        private set
    
    val isFilterBarVisible: ObservableField<Boolean> = ObservableField(!isGuest)

    init {
        setSearchType()
    }

    private fun setSearchType() {
        val type = if (isGuest) SearchType.Calendars else SearchType.All
        searchType.set(type)
    }

    fun search(query: String) {
        viewModelScope.launch {
            // The query is saved so changeSearchType can rerun it; before the first search it is
            // empty, so switching type first searches the empty string.
            queryString = query
            isSearching.set(true)
            try {
                // A null search type falls back to All, and the current time is sent as an ISO
                // 8601 UTC string to date the saved hint.
                val results = searchUseCase.execute(
                    searchType.get() ?: SearchType.All,
                    query,
                    DateTime.now().toISO8601UTC()
                )
                // The flag reflects the raw results, before any headers are added.
                noResults.set(results.isEmpty())
                mUiState.value = SearchUiState.SearchResults(results.toUi())
            } catch (e: Exception) {
                handleError(e)
            } finally {
                isSearching.set(false)
            }
        }
    }

    // Inserts section headers before the first calendar (viewType 2) and first event (viewType 1)
    private fun List<SearchItem>.toUi(): List<SearchItem> {
        // Both indices come from the unmodified receiver, and the calendar header is inserted
        // first. With two event items followed by one calendar item, the calendar header goes in
        // at index 2 and the event header at 0, giving EventHeader, e1, e2, CalendarsHeader, c1.
        val resultsCopy = toMutableList()

        val indexOfFirstCalendar = indexOfFirst { it.viewType == SEARCH_CALENDARS_VIEW_TYPE }

        if (indexOfFirstCalendar != -1) {
            resultsCopy.add(indexOfFirstCalendar, SearchCalendarsHeader)
        }

        val indexOfFirstEvent = indexOfFirst { it.viewType == SEARCH_EVENTS_VIEW_TYPE }

        if (indexOfFirstEvent != -1) {
            resultsCopy.add(indexOfFirstEvent, SearchEventHeader)
        }

        return resultsCopy
    }

    fun changeSearchType(type: SearchType) {
        searchType.set(type)
        // Calling search again starts a new coroutine without cancelling any search already in
        // flight.
        search(queryString)
    }

    /**
     * A failure from any step of the use case, including saving the hint, ends up here; only
     * UnknownHostException is reported as a network error.
     */
    private val handleError: (t: Throwable) -> Unit = {
        when (it) {
            is UnknownHostException -> mUiState.value = SearchUiState.SearchError(
                    ErrorType.NetworkError)
            else -> mUiState.value = SearchUiState.SearchError(
                    ErrorType.Unknown)
        }
    }
}
