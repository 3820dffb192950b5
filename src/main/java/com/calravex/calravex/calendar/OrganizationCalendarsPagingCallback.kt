/*
 * Pages one organization's calendars from the remote repository for a fixed organizationId. The
 * first page starts at position 0 with the size it is given. Later pages start at the requested
 * position and take PAGE_SIZE (30) items, and each Int? result goes back to the base callback.
 */
package com.calravex.calravex.calendar

import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.paging.PositionalCoroutineBoundaryCallback

class OrganizationCalendarsPagingCallback(val organizationId: String,
                                          val calendarRepository: CalendarRepository)
    : PositionalCoroutineBoundaryCallback<Calendar>(PAGE_SIZE) {

    override suspend fun getInitialPage(pageSize: Int): Int? {
        return calendarRepository.getRemoteOrganizationCalendars(organizationId, 0, pageSize)
    }

    override suspend fun getPage(position: Int): Int? {
        return calendarRepository.getRemoteOrganizationCalendars(organizationId, position, pageSize)
    }
}
