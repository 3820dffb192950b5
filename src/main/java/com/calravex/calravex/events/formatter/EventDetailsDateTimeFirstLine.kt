/*
 * Builds the first date-time line of an event's details. Timed items whose timezones differ are
 * shown in the device's default zone, followed by a local-zone indicator. Other items get the
 * all-day label, the start in pattern 3 for multi-day items, or a pattern-1 range in the stored
 * zones.
 */
package com.calravex.calravex.events.formatter

import com.calravex.calravex.R
import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.common.utils.ResourcesImpl
import com.calravex.calravex.common.utils.checkSameDay
import com.calravex.calravex.common.utils.toFormattedDateString
import org.joda.time.DateTimeZone

internal class EventDetailsDateTimeFirstLine {
  companion object {
    operator fun invoke(event: ScheduleItem, resources: ResourcesImpl): String {
      return if (event.hasDifferentTimezones() && !event.isAllDay) {
        getDiffTimezoneFormattedStr(event, resources)
      } else {
        getSameTimezoneFormattedStr(event, resources)
      }
    }

    private fun getDiffTimezoneFormattedStr(
      event: ScheduleItem,
      resources: ResourcesImpl
    ) =
      DashSeparatedFormattedStr(
        event = event,
        startPatternType = if (checkSameDay(event.actualStart, event.actualEnd))
          1 else 10,
        startTz = DateTimeZone.getDefault(),
        endPatternType = 10,
        endTz = DateTimeZone.getDefault(),
        endExtraStr = resources.getString(R.string.local_timezone_indicator),
      )

    private fun getSameTimezoneFormattedStr(
      event: ScheduleItem,
      resources: ResourcesImpl
    ): String {
      // The all-day check runs before the multi-day check, so an all-day item spanning several
      // days shows only the label.
      return if (event.isAllDay) {
        resources.getString(R.string.event_all_day)
      } else if (event.isMultiDay) {
        event.actualStart.toFormattedDateString(3)
      } else {
        DashSeparatedFormattedStr(
          event = event,
          startPatternType = 1,
          startTz = null,
          endPatternType = 1,
          endTz = null,
          endExtraStr = null,
        )
      }
    }
  }
}
