/*
 * Formats a schedule item's length as a compact duration in parentheses, but only when the item is
 * shorter than a day.
 */
package com.calravex.calravex.events.formatter

import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

internal class DayFormattedDuration {

  companion object {
    operator fun invoke(event: ScheduleItem): String {
      val eventDuration = Duration(event.actualStart, event.actualEnd)
      // Items of 24 hours or more give an empty string. A 90-minute item prints (1h30m) because
      // zero fields are left out, and a zero-length item prints (0s).
      return if (eventDuration.isShorterThan(Duration.standardHours(24L))) PeriodFormatterBuilder()
        .appendDays()
        .appendSuffix("d")
        .appendHours()
        .appendSuffix("h")
        .appendMinutes()
        .appendSuffix("m")
        .appendSeconds()
        .appendSuffix("s")
        .toFormatter().let {
          "(${it.print(eventDuration.toPeriod())})"
        } else ""
    }
  }

}
