package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.IEventRepository
import com.calravex.calravex.events.model.DynamicColorType

/**
 * The dynamic colour of an event in a calendar: the first value is the calendar id, the second
 * the event id (its stored tags are used) or the tag list being edited.
 */
class GetEventDynamicColorUseCase(
    private val eventRepository: IEventRepository,
    private val calendarRepository: ICalendarRepository,
    private val getDynamicColorUseCase: GetDynamicColorUseCase
) : UseCase<Pair<String, Any?>, Pair<String, DynamicColorType>> {

    override suspend fun onExecute(parameter: Pair<String, Any?>): Pair<String, DynamicColorType> {
        val (calendarId, eventParam) = parameter
        val event = (eventParam as? String)?.let { eventRepository.getLocalEvent(it) }
        val tags = if (eventParam is List<*>) eventParam.filterIsInstance<String>() else event?.tags
        val calendar = calendarRepository.getLocalCalendar(calendarId)
        val originatingCalendar = event?.originatingCalendarId
            ?.takeIf { it != calendarId }
            ?.let { calendarRepository.getLocalCalendar(it) }
            ?: calendar
        return getDynamicColorUseCase.onExecute(GetDynamicColorUseCaseInput(originatingCalendar, calendar, tags))
    }
}
