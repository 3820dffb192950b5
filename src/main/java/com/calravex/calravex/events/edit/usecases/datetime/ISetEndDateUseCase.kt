/*
 * Suspending contract applying a picked year, month and day to the end, given current start and
 * end.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import org.joda.time.DateTime

interface ISetEndDateUseCase {

    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        year: Int,
        monthofYear: Int,
        day: Int
    ): DateTime?
}
