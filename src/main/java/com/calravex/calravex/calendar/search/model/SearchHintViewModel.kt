/*
 * Runs search-hint queries on the view model's coroutine scope and publishes each outcome through
 * uiState as either a result list or an error state. The search type is chosen once, at
 * construction, from whether a user id is currently held in memory.
 */
package com.calravex.calravex.calendar.search.model

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calravex.calravex.calendar.search.usecases.SearchHintUseCase
import com.calravex.calravex.common.dependencies.searchHintRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.events.model.db.SearchHintHeader
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase

import kotlinx.coroutines.launch

class SearchHintViewModel : ViewModel() {

    private val searchHintUseCase = SearchHintUseCase(
        searchHintRepository = (searchHintRepository))
    private val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(
        userRepository = userRepository
    )

    private val mUiState = MutableLiveData<SearchHintUiState>()
    val uiState: LiveData<SearchHintUiState> = mUiState
    var searchType = ObservableField<SearchType>()
        private set

    init {
        setSearchType()
    }

    fun query(query: String) {
        // Each call starts its own coroutine and earlier ones are not cancelled, so when queries
        // overlap, uiState ends up holding whichever finishes last.
        viewModelScope.launch {
            try {
                val result = searchHintUseCase.execute(query)
                // A non-empty result is prefixed with the SearchHintHeader object, so three hints
                // give a four-element list; an empty result is published as an empty list with no
                // header.
                val searchResults: List<Any> =
                    if (result.isNotEmpty()) listOf(SearchHintHeader) + result
                    else result
                mUiState.value = SearchHintUiState.SearchResults(searchResults)
            } catch (error: Exception) {
                mUiState.value = SearchHintUiState.SearchError
            }
        }
    }

    /**
     * No user id in memory selects Calendars; any id selects All.
     */
    private fun setSearchType() {
        searchType.set(
            if (getMemoryUserIdUseCase.execute() == null) {
                SearchType.Calendars
            } else {
                SearchType.All
            }
        )
    }
}
