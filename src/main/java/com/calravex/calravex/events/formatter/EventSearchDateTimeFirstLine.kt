/*
 * Builds the first date-time line of a search result from the all-day and multi-day flags alone,
 * with no timezone branching.
 */
package com.calravex.calravex.events.formatter

import com.calravex.calravex.R
import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.common.utils.ResourcesImpl
import com.calravex.calravex.common.utils.toFormattedDateString

internal class EventSearchDateTimeFirstLine {
  companion object {
    operator fun invoke(event: ScheduleItem, resources: ResourcesImpl): String {
      return getSameTimezoneFormattedStr(event, resources)
    }

    private fun getSameTimezoneFormattedStr(
      event: ScheduleItem,
      resources: ResourcesImpl
    ): String {
      // All-day wins over multi-day. A timed single-day item shows only its start in pattern 1,
      // with no end.
      return if (event.isAllDay) {
        resources.getString(R.string.event_all_day)
      } else if (event.isMultiDay) {
        event.actualStart.toFormattedDateString(3)
      } else {
        event.actualStart.toFormattedDateString(1)
      }

    }
  }
}
