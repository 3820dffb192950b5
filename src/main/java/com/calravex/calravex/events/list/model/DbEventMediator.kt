/*
 * Loads events from the database in growing pages. Each trigger call sets a Triple of two keys and
 * a count, and switchMap then re-queries eventRepository with them and the start of today in UTC.
 * Counts go 10, 60, 110. Next-page calls before triggerLoadInitial do nothing, and an empty first
 * key attaches no query.
 */
package com.calravex.calravex.events.list.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toISO8601UTC
import com.calravex.calravex.events.model.db.DetailedEvent

class DbEventMediator {
    private val loadInitialEventsTrigger = MutableLiveData<Triple<String, String, Int>>()
    /**
     * Computed once, so a mediator that outlives the day keeps the earlier date.
     */
    private val todayIso: String = System.currentTimeMillis().toDateTime().withTimeAtStartOfDay().toISO8601UTC()

    val eventsResult: LiveData<List<DetailedEvent>> = Transformations.switchMap(loadInitialEventsTrigger) {
        if (it.first.isNotEmpty()) {
            eventRepository.getDbEventsList(it.first, it.second, todayIso, it.third)
        } else {
            null
        }
    }

    fun triggerLoadInitial(pair: Pair<String, String>) {
        loadInitialEventsTrigger.value = Triple(pair.first, pair.second, INITIAL_PAGE_SIZE)
    }

    fun triggerLoadNextPage() {
        val useCase = loadInitialEventsTrigger.value ?: return
        loadInitialEventsTrigger.value = Triple(useCase.first, useCase.second, useCase.third + PAGE_SIZE)
    }

    companion object {
        private const val INITIAL_PAGE_SIZE = 10
        private const val PAGE_SIZE = 50
    }

}
