/*
 * Sets a new hour and minute on an event's end on the IO dispatcher, returning the new end only if
 * it falls after the start.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.common.utils.changeTimeOnly
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class SetEndTimeUseCase : ISetEndTimeUseCase {
    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        hour: Int,
        minute: Int
    ) = withContext(Dispatchers.IO) {
        if (originalStartDateTime == null) throw InvalidDateTimeInput()
        if (originalEndDateTime == null) throw InvalidDateTimeInput()
        // An hour or minute of -1 is refused like a missing date-time.
        if (hour == -1 || minute == -1) throw InvalidDateTimeInput()

        val newEndDateTime = originalEndDateTime.changeTimeOnly(hour, minute)
        // isAfter is strict, so an end equal to the start is refused too.
        if (!newEndDateTime.isAfter(originalStartDateTime)) throw EndDateBeforeStartDateError()
        newEndDateTime
    }
}
