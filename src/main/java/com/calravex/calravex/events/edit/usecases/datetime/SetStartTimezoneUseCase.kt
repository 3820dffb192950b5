/*
 * Reinterprets the start's wall-clock time in a new zone, using Joda's default zone when none is
 * given, and rejects a start that no longer precedes the end.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.events.edit.data.model.SetTimezoneResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class SetStartTimezoneUseCase : ISetStartTimezoneUseCase {
    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        newTimezone: DateTimeZone?
    ) = withContext(Dispatchers.IO) {
        if (originalStartDateTime == null) throw InvalidDateTimeInput()
        if (originalEndDateTime == null) throw InvalidDateTimeInput()

        val timezone = newTimezone ?: DateTimeZone.getDefault()
        // The local fields stay and the instant shifts: 10:00 UTC becomes 10:00 at UTC+2, two
        // hours earlier.
        val resultStart = originalStartDateTime.withZoneRetainFields(timezone)
        // Instants are compared, so the end's zone does not matter, and an equal start also fails.
        if (resultStart.isAfter(originalEndDateTime.toInstant()) || resultStart.isEqual(originalEndDateTime.toInstant())) {
            throw StartDateAfterEndDateError()
        }

        SetTimezoneResult(resultStart, timezone)
    }
}
