/*
 * Fetches the calendar link for the given string from the concrete calendar repository and passes
 * its nullable result through unchanged.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.CalendarRepository
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.common.usecases.UseCase

class GetCalendarPermissionsUseCase(
    private val calendarRepo: CalendarRepository
) : UseCase<String, CalendarLink?> {
    override suspend fun onExecute(parameter: String): CalendarLink? {
        return calendarRepo.getCalendarLink(parameter)
    }
}
