/*
 * Picks the date-time a start or end picker opens with. When an EventDay is given, its actual
 * start or end is used; otherwise getCurrentTimeWithOffset gets the type's hourOffset. Timed
 * results move into the event's stored start or end zone, while all-day results keep their own
 * zone.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.common.utils.getCurrentTimeWithOffset
import com.calravex.calravex.events.ui.EventDay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetInitialDateTimeUseCase : IGetInitialDateTimeUseCase {

    override fun execute(eventDay: EventDay?, initialType: InitialDateTimeType): DateTime {
        val event = getEventDateTime(
            initialType,
            eventDay
        )

        val timezoneBase = getEventTimezone(initialType, eventDay)
        val isAllDayEvent = eventDay?.isAllDay ?: false

        val baseDate =
            event ?: getCurrentTimeWithOffset(initialType.hourOffset)

        // withZone keeps the instant and changes only the zone. Joda's forID(null) gives the
        // default zone, so a missing event timezone means the device default.
        return if (isAllDayEvent) baseDate else baseDate.withZone(DateTimeZone.forID(timezoneBase))
    }

    private fun getEventTimezone(initialType: InitialDateTimeType, eventDay: EventDay?): String? {
        // These when expressions compile only because they cover every subtype of the sealed
        // InitialDateTimeType, so a new subtype must be added to both.
        return when(initialType) {
            StartInitialDateTime -> { eventDay?.event?.startTimezone }
            EndInitialDateTime -> eventDay?.event?.endTimezone
        }
    }

    private fun getEventDateTime(initialType: InitialDateTimeType, eventDay: EventDay?): DateTime? {
        return when(initialType) {
            StartInitialDateTime -> { eventDay?.actualStart }
            EndInitialDateTime -> eventDay?.actualEnd
        }
    }
}
