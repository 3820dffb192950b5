/*
 * Suspending contract applying a picked hour and minute to the end, given both current values.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import org.joda.time.DateTime

interface ISetEndTimeUseCase {

    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        hour: Int,
        minute: Int
    ): DateTime?
}
