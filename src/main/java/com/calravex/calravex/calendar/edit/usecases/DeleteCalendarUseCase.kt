/*
 * Deletes a calendar by id through the repository. A null id is rejected with InvalidCalendar
 * before any repository call, but an empty id is not rejected here.
 */
package com.calravex.calravex.calendar.edit.usecases

import com.calravex.calravex.calendar.CalendarRepository
import com.calravex.calravex.common.usecases.CompletableUseCase

class DeleteCalendarUseCase(val calendarRepository: CalendarRepository) :
    CompletableUseCase<String?> {
    override suspend fun onExecute(parameter: String?) {
        if (parameter == null) {
            throw InvalidCalendar()
        }
        calendarRepository.deleteCalendar(parameter)
    }
}
