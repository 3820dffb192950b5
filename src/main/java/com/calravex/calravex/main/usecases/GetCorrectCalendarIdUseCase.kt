package com.calravex.calravex.main.usecases

import com.calravex.calravex.calendar.ICalendarRepository

/**
 * The calendar a notification should open: the given one when the user follows it; else, for an
 * event, one of the user's calendars the event is linked to (the personal one first); else the
 * given one as it is.
 */
class GetCorrectCalendarIdUseCase(private val calendarRepository: ICalendarRepository) : IGetCorrectCalendarIdUseCase {

    override suspend fun onExecute(parameter: Pair<String?, String?>): String? {
        val (calendarId, eventId) = parameter
        if (calendarId != null && calendarRepository.getCalendarLink(calendarId) != null) return calendarId
        val linked = eventId?.let { calendarRepository.getCalendarsWithLinkedEvent(it) }?.filterNotNull().orEmpty()
        val personalCalendarId = calendarRepository.getPersonalCalendarId()
        return personalCalendarId?.takeIf { it in linked } ?: linked.firstOrNull() ?: calendarId
    }
}
