/*
 * Loads public calendars from the remote repository in pages. The first page starts at position 0
 * with the size it is given, and each result is passed back unchanged to the base callback.
 */
package com.calravex.calravex.calendar

import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.paging.PositionalCoroutineBoundaryCallback

const val PAGE_SIZE = 30
const val PAGE_SIZE_INITIAL = 60

class ExploreCalendarsPagingCallback(
        val calendarRepository: CalendarRepository)
    : PositionalCoroutineBoundaryCallback<Calendar>(
        pageSize = PAGE_SIZE
) {

    override suspend fun getInitialPage(pageSize: Int): Int? {
        return calendarRepository.getRemotePublicCalendars(0, pageSize)
    }

    /**
     * Later pages use pageSize from the base constructor, PAGE_SIZE (30), starting at the
     * requested position.
     */
    override suspend fun getPage(position: Int): Int? {
        return calendarRepository.getRemotePublicCalendars(position, pageSize)
    }
}
