/*
 * Moves an event's start to a new hour and minute through changeTimeOnly and shifts the end so the
 * event keeps its length, all on the IO dispatcher.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.common.utils.changeTimeOnly
import com.calravex.calravex.events.edit.data.model.SetStartTimeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Duration

class SetStartTimeUseCase : ISetStartTimeUseCase {
    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        hour: Int,
        minute: Int
    ) = withContext(Dispatchers.IO) {
        if (originalStartDateTime == null) throw InvalidDateTimeInput()
        if (originalEndDateTime == null) throw InvalidDateTimeInput()
        // A value of -1 marks an unset hour or minute and is rejected, as are a null start or end.
        if (hour == -1 || minute == -1) throw InvalidDateTimeInput()

        // The span is measured before the start moves: a 90 minute event whose start becomes 14:00
        // ends at 15:30.
        val originalDuration = Duration(originalStartDateTime, originalEndDateTime)
        val newStartDateTime = originalStartDateTime.changeTimeOnly(hour, minute)
        // The end keeps the original event duration and its own zone
        val outputEnd = DateTime(newStartDateTime, originalEndDateTime.zone).plus(originalDuration)

        SetStartTimeResult(newStartDateTime, outputEnd)
    }
}
