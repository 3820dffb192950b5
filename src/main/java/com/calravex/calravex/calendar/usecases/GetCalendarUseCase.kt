/*
 * Fetches a stored calendar by its string key from the repository.
 */
package com.calravex.calravex.calendar.usecases

import com.calravex.calravex.calendar.CalendarRepository
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.usecases.UseCase

class GetCalendarUseCase(
    private val calendarRepository: CalendarRepository
) : UseCase<String, Calendar?> {

    override suspend fun onExecute(parameter: String): Calendar? {
        // Unlike GetCalendarLinkUseCase, this passes a missing calendar back as null instead of
        // throwing.
        return calendarRepository.getDbCalendar(parameter)
    }
}
