/*
 * Builds the date-time text for an event list item. For timed items with differing timezones it
 * joins two lines with a newline. The first line is the range in the default zone plus a local
 * indicator. The second is the range in the event's own zones plus a duration for items under a
 * day. Other items get a single line chosen by the all-day and multi-day flags.
 */
package com.calravex.calravex.events.formatter

import com.calravex.calravex.R
import com.calravex.calravex.common.IResources
import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.common.utils.checkSameDay
import org.joda.time.DateTimeZone

internal class EventItemDateTimeLine {

  companion object {
    operator fun invoke(event: ScheduleItem, resources: IResources): String {
      return if (event.hasDifferentTimezones() && !event.isAllDay) {
        getDiffTimezoneFormattedStr(event, resources)
      } else {
        getSameTimezoneFormattedStr(event, resources)
      }
    }

    private fun getDiffTimezoneFormattedStr(event: ScheduleItem, resources: IResources): String {
      return "${getDiffTimezoneFirstLine(event, resources)}\n${getDiffTimezoneSecondLine(event)}"
    }

    private fun getSameTimezoneFormattedStr(event: ScheduleItem, resources: IResources): String {
      // Starts as the all-day label, which is returned unchanged for a single-day all-day item.
      var dateStr = resources.getString(R.string.event_all_day)

      // Pattern 7 is used for all-day items, 2 for timed multi-day items and 1 otherwise. The
      // all-day value takes effect only when the item is also multi-day.
      val formatType = if (event.isAllDay) {
        7
      } else if (event.isMultiDay) {
        2
      } else 1

      // Timed items replace the label with the range. All-day multi-day items keep the label as a
      // prefix, giving "label: start - end".
      if (!event.isAllDay) {
        dateStr = DashSeparatedFormattedStr(event, formatType, null, formatType, null, null)
      } else if (event.isMultiDay) {
        dateStr =
          "$dateStr: ${DashSeparatedFormattedStr(event, formatType, null, formatType, null, null)}"
      }

      return dateStr
    }

    private fun getDiffTimezoneFirstLine(event: ScheduleItem, resources: IResources): String {
      return DashSeparatedFormattedStr(
        event = event,
        startPatternType = if (
          checkSameDay(
            start = event.actualStart,
            end = event.actualEnd,
          )
        ) {
          1
        } else 10,
        startTz = DateTimeZone.getDefault(),
        endPatternType = 10,
        endTz = DateTimeZone.getDefault(),
        endExtraStr = resources.getString(R.string.local_timezone_indicator),
      )
    }

    private fun getDiffTimezoneSecondLine(event: ScheduleItem): String {
      val startTimezone = DateTimeZone.forID(event.startTimezone)
      val endTimezone = DateTimeZone.forID(event.endTimezone)

      val formattedDiffs = DashSeparatedFormattedStr(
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

      // The duration is appended with no separator and is empty for items of a day or longer.
      return formattedDiffs + DayFormattedDuration(event)
    }
  }
}
