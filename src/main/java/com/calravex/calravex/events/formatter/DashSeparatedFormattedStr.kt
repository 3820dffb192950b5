/*
 * Builds a "start - end" string for a schedule item. Each side uses its own pattern type and can
 * be shifted into a given zone, whose short name follows that side. A null zone keeps the stored
 * instant as it is and adds no name. An optional extra text is placed after the end.
 */
package com.calravex.calravex.events.formatter

import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.common.utils.toFormattedDateString
import org.joda.time.DateTimeZone

internal class DashSeparatedFormattedStr {
  companion object {
    operator fun invoke(
      event: ScheduleItem,
      startPatternType: Int,
      startTz: DateTimeZone?,
      endPatternType: Int,
      endTz: DateTimeZone?,
      endExtraStr: String?
    ): String {
      // Names are taken at the current instant by TimezoneShortName, not at the event's instants.
      val startTimezoneName = startTz?.let { TimezoneShortName(it) }
      val endTimezoneName = endTz?.let { TimezoneShortName(it) }
      val startDate = startTz?.let { event.actualStart.withZone(it) } ?: event.actualStart
      val endDate = endTz?.let { event.actualEnd.withZone(it) } ?: event.actualEnd
      val stringBuilder = StringBuilder().apply {
        append(startDate.toFormattedDateString(startPatternType))
        // The start's zone name is printed only when it differs from the end's, so with both sides
        // in one zone the name appears once, after the end, as in "X - Y EST" instead of "X EST -
        // Y EST".
        if (startTimezoneName != null && startTimezoneName != endTimezoneName)
          append(" $startTimezoneName")
        append(" - ")
        append(endDate.toFormattedDateString(endPatternType))
        if (endTimezoneName != null) append(" $endTimezoneName")
        endExtraStr?.let {
          append(" $it")
        }
      }
      return stringBuilder.toString()
    }
  }
}
