/*
 * Moves an event's end to a picked date on the IO dispatcher and returns it, refusing an end not
 * after the start.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class SetEndDateUseCase : ISetEndDateUseCase {
    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        year: Int,
        monthofYear: Int,
        day: Int
    ) = withContext(Dispatchers.IO) {
        if (originalStartDateTime == null) throw InvalidDateTimeInput()
        if (originalEndDateTime == null) throw InvalidDateTimeInput()

        // Only the date moves; the end keeps its time of day and zone.
        val newEndDateTime = originalEndDateTime.withDate(year, monthofYear, day)
        // Example: start 10:00 on the 5th, end 11:00 on the 6th; picking the 4th gives 11:00 on
        // the 4th, so the error is thrown.
        if (!newEndDateTime.isAfter(originalStartDateTime)) throw EndDateBeforeStartDateError()
        newEndDateTime
    }
}
