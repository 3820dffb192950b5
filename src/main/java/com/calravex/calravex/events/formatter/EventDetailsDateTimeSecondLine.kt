/*
 * Builds the second details line. For timed items with differing timezones it shows the range in
 * the event's own start and end zones. Otherwise it shows a pattern-5 range for all-day multi-day
 * items, the end in pattern 3 for timed multi-day items, or the start in pattern 5.
 */
package com.calravex.calravex.events.formatter

import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.common.utils.checkSameDay
import com.calravex.calravex.common.utils.toFormattedDateString
import org.joda.time.DateTimeZone

internal class EventDetailsDateTimeSecondLine {
  companion object {
    operator fun invoke(event: ScheduleItem): String {
      return if (event.hasDifferentTimezones() && !event.isAllDay) {
        getDiffTimezoneFormattedStr(event)
      } else {
        getSameTimezoneFormattedStr(event)
      }
    }

    private fun getDiffTimezoneFormattedStr(event: ScheduleItem): String {
      // DateTimeZone.forID returns the default zone for null and throws IllegalArgumentException
      // for an unknown ID.
      val startTimezone = DateTimeZone.forID(event.startTimezone)
      val endTimezone = DateTimeZone.forID(event.endTimezone)
      return DashSeparatedFormattedStr(
        event = event,
        startPatternType = if (
          checkSameDay(
            start = event.actualStart.withZone(startTimezone),
            end = event.actualEnd.withZone(endTimezone),
          )
        ) {
          1
        } else 10,
        startTz = startTimezone,
        endPatternType = 10,
        endTz = endTimezone,
        endExtraStr = null,
      )
    }

    private fun getSameTimezoneFormattedStr(event: ScheduleItem): String {
      return if (event.isMultiDay) {
        // A timed multi-day item shows only its end here, pairing with the start that the first
        // line prints in pattern 3.
        if (event.isAllDay) DashSeparatedFormattedStr(
          event = event,
          startPatternType = 5,
          startTz = null,
          endPatternType = 5,
          endTz = null,
          endExtraStr = null,
        )
        else event.actualEnd.toFormattedDateString(3)
      } else {
        event.actualStart.toFormattedDateString(5)
      }
    }
  }
}
