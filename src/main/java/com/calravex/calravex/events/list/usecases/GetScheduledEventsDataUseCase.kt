/*
 * Wraps each input event as a schedule item, lays the items out with ScheduleHelper, and colours
 * every event item on the IO dispatcher. The colour is either the event's manual colour or the
 * first value from GetDynamicColorUseCase, which gets the originating calendar, the current
 * calendar and the event's tags. Passed events get half alpha. Colouring writes the event's color
 * field in place, so the returned items share event objects with the input.
 */
package com.calravex.calravex.events.list.usecases

import com.calravex.calravex.calendar.CalendarRepository
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.model.schedule.SectionItem
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.common.utils.extensions.adjustAlpha
import com.calravex.calravex.common.utils.model.ScheduleHelper
import com.calravex.calravex.events.EventRepository
import com.calravex.calravex.events.edit.usecases.GetDynamicColorUseCase
import com.calravex.calravex.events.edit.usecases.GetDynamicColorUseCaseInput
import com.calravex.calravex.events.ui.DetailedEventScheduleItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetScheduledEventsDataUseCase(private val calendarRepo: CalendarRepository, private val eventRepo: EventRepository, private val getDynamicColorUseCase: GetDynamicColorUseCase) : UseCase<GetScheduledEventsUseCaseInput, List<SectionItem>> {

    override suspend fun onExecute(parameter: GetScheduledEventsUseCaseInput): List<SectionItem> {
        val detailedEventScheduleItems = parameter.events.map {
            DetailedEventScheduleItem(it)
        }
        return getScheduledColoredEvents(parameter.calendarId, parameter.filter, detailedEventScheduleItems)
    }

    private suspend fun getScheduledColoredEvents(calendarId: String?, filter: String, result: List<DetailedEventScheduleItem>?): List<SectionItem> {
        return withContext(Dispatchers.IO) {
            // A missing calendar id or event list, or an unknown calendar, yields an empty list
            // rather than an error.
            if (calendarId == null || result == null) {
                return@withContext listOf<SectionItem>() //TODO add dummy and error messages
            }
            val currentCalendar = calendarRepo.getCalendar(calendarId) ?: return@withContext listOf<SectionItem>() //TODO add dummy and error and loading messages

            val originatingCalendars = eventRepo.getOriginatingCalendarsForAllEventsInCalendar(calendarId, filter)
            // Keying by calendarId lets each event find its originating calendar; a null
            // repository result becomes an empty map, and duplicate ids keep the last calendar.
            val originatingCalendarsMap = originatingCalendars?.associateBy(Calendar::calendarId) ?: emptyMap()

            val data = ScheduleHelper().getScheduledItems(result)

            // Items come back unchanged; only DetailedEventScheduleItem entries are recoloured in
            // place, and other section items pass through.
            val colored = data.map {
                if (it is DetailedEventScheduleItem) {
                    setupItemColor(currentCalendar, it, originatingCalendarsMap)
                }

                it
            }

            colored
        }
    }

    private suspend fun setupItemColor(currentCalendar: Calendar, item: DetailedEventScheduleItem, origCalsMap: Map<String, Calendar>) {
        var color: String? = null
        // This is an exact, case-sensitive match on "manual"; any other colorType uses the dynamic
        // colour.
        if (item.detailedEvent.event.colorType.compareTo("manual", ignoreCase = false) == 0) {
            color = item.detailedEvent.event.color
        } else {
            val getDynamicColorUseCaseInput = GetDynamicColorUseCaseInput(
                    origCalsMap[item.detailedEvent.event.originatingCalendarId],
                    currentCalendar,
                    item.detailedEvent.event.tags
            )

            color = getDynamicColorUseCase.execute(getDynamicColorUseCaseInput).first
        }

        // A missing colour falls back to "#000000", passed or not, without alpha adjustment.
        item.detailedEvent.event.color = if (item.isPassed())
            color?.adjustAlpha(0.5f) ?: "#000000" else color ?: "#000000"
    }
}
