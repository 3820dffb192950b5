package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.model.db.Calendar

/**
 * calendar is the event's own calendar, optionalCalendar the one it is seen in; the tags of the
 * event pick a filter colour from either.
 */
data class GetDynamicColorUseCaseInput(
    val calendar: Calendar?,
    val optionalCalendar: Calendar?,
    val eventTagList: List<String>?
)
