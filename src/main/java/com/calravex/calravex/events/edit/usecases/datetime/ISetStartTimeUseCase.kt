/*
 * Suspending contract applying a picked hour and minute to the start, given both current values,
 * returning a SetStartTimeResult or null.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.events.edit.data.model.SetStartTimeResult
import org.joda.time.DateTime

interface ISetStartTimeUseCase {

    suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        hour: Int,
        minute: Int
    ): SetStartTimeResult?
}
