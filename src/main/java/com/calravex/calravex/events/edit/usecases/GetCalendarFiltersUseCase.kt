/*
 * Looks up a calendar's filters by passing the given string straight to the repository's tag
 * lookup, with no checks or changes.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.common.usecases.UseCase

class GetCalendarFiltersUseCase(val calendarRepo: ICalendarRepository): UseCase<String, List<Filter>> {
    override suspend fun onExecute(parameter: String): List<Filter> {
        return calendarRepo.getTags(parameter)
    }
}
