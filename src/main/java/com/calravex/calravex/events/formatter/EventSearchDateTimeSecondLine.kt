/*
 * Builds a search result's second date-time line from the stored instants, with no zone shift.
 */
package com.calravex.calravex.events.formatter

import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.common.utils.toFormattedDateString

internal class EventSearchDateTimeSecondLine {
  companion object {
    operator fun invoke(event: ScheduleItem): String {
      return getSameTimezoneFormattedStr(event)
    }

    private fun getSameTimezoneFormattedStr(event: ScheduleItem): String {
      // Only a timed multi-day item shows its end, in pattern 3. Every other case shows the start
      // in pattern 5.
      return if (event.isMultiDay) {
        if (event.isAllDay) {
          event.actualStart.toFormattedDateString(5)
        } else event.actualEnd.toFormattedDateString(3)
      } else {
        event.actualStart.toFormattedDateString(5)
      }
    }
  }
}
