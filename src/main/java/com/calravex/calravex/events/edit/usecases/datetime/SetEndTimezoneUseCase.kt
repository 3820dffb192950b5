/*
 * Re-reads an event's end in another zone on the IO dispatcher and returns it with the zone used.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.events.edit.data.model.SetTimezoneResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class SetEndTimezoneUseCase : ISetEndTimezoneUseCase {
    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        newTimezone: DateTimeZone?
    ) = withContext(Dispatchers.IO) {
        if (originalStartDateTime == null) throw InvalidDateTimeInput()
        if (originalEndDateTime == null) throw InvalidDateTimeInput()

        // As for the start: the wall-clock end stays and is read in the new zone.
        val timezone = newTimezone ?: DateTimeZone.getDefault()
        // Fields stay and the instant moves: 18:00 UTC read in a UTC+2 zone becomes 16:00 UTC, so
        // a 17:00 UTC start now fails the check below.
        val resultEnd = originalEndDateTime.withZoneRetainFields(timezone)
        if (!resultEnd.isAfter(originalStartDateTime)) throw EndDateBeforeStartDateError()

        // The zone returned is Joda's default when newTimezone was null.
        SetTimezoneResult(resultEnd, timezone)
    }
}
