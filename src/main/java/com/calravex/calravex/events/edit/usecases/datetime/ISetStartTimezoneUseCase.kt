/*
 * Suspending contract applying a new, possibly null, timezone to the start, given both current
 * values, returning a SetTimezoneResult or null.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.events.edit.data.model.SetTimezoneResult
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

interface ISetStartTimezoneUseCase {

    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        newTimezone: DateTimeZone?
    ): SetTimezoneResult?
}
