package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.events.edit.data.model.SetStartDateResult
import com.calravex.recurrence.Recurrence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Duration

class SetStartDateUseCase : ISetStartDateUseCase {
    override suspend fun execute(
        originalStartDateTime: DateTime?,
        originalEndDateTime: DateTime?,
        year: Int,
        monthOfYear: Int,
        day: Int,
        recurrence: Recurrence?
    ) = withContext(Dispatchers.IO) {
        if (originalStartDateTime == null) throw InvalidDateTimeInput()
        if (originalEndDateTime == null) throw InvalidDateTimeInput()

        // The time of day stays and the end keeps the event's duration and its own zone.
        val originalDuration = Duration(originalStartDateTime, originalEndDateTime)
        val newStartDateTime = originalStartDateTime.withDate(year, monthOfYear, day)
        val outputEnd = newStartDateTime.plus(originalDuration).withZone(originalEndDateTime.zone)
        if (!outputEnd.isAfter(newStartDateTime)) throw EndDateBeforeStartDateError()

        SetStartDateResult(
            newStartDateTime,
            outputEnd,
            movedRecurrence(recurrence, originalStartDateTime.dayOfWeek, newStartDateTime.dayOfWeek)
        )
    }

    /**
     * A weekly rule that repeats on the start's week day follows the start to its new day. Null
     * when the rule needs no change.
     */
    private fun movedRecurrence(recurrence: Recurrence?, oldDay: Int, newDay: Int): Recurrence? {
        if (recurrence == null || oldDay == newDay || recurrence.period != Recurrence.Period.WEEKLY) return null
        if (oldDay !in recurrence.byDay) return null
        return recurrence.copy(byDay = (recurrence.byDay - oldDay + newDay).distinct().sorted())
    }
}
