package com.calravex.calravex.calendar

import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.events.model.db.SearchCalendarItem
import kotlin.ranges.IntRange

/**
 * Contract between the repository and [CalendarRepository].
 */
interface ICalendarRepository {

    suspend fun updateCalendarSettings(calendarId: String, settings: CalendarSettings)

    /**
     * The result is nullable, so callers must handle getting no link back.
     */
    suspend fun getCalendarLink(calendarId: String): CalendarLink?

    suspend fun getLocalCalendar(calendarId: String): Calendar?

    suspend fun getPersonalCalendarId(): String?

    /**
     * Finds and returns calendarId's that have a link to given eventId.
     */
    suspend fun getCalendarsWithLinkedEvent(eventId: String): List<String?>?

    suspend fun getTags(calendarId: String): List<Filter>

    /**
     * Save newly selected filters for calendar.
     */
    suspend fun saveCalendarFilters(calendarId: String?, filters: List<Filter>)

    /**
     * trimRange may be left out. The result and each of its items can be null, so callers must
     * handle both.
     */
    suspend fun searchCalendars(query: String,
                                trimRange: IntRange? = null): List<SearchCalendarItem?>?
}
