/*
 * Suspending contract applying a picked year, month and day to the start, given both current
 * values. recurrence defaults to null, and the result is a SetStartDateResult or null.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.events.edit.data.model.SetStartDateResult
import com.calravex.recurrence.Recurrence
import org.joda.time.DateTime

interface ISetStartDateUseCase {

    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        year: Int,
        monthOfYear: Int,
        day: Int,
        recurrence: Recurrence? = null
    ): SetStartDateResult?
}
