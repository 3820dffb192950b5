package com.calravex.calravex.events.edit.data.model

import com.calravex.recurrence.Recurrence
import org.joda.time.DateTime

/**
 * recurrence is set when moving the start date changed the event's recurrence.
 */
data class SetStartDateResult(
    val start: DateTime,
    val end: DateTime,
    val recurrence: Recurrence?
)
