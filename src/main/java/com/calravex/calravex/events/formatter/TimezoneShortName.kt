/*
 * Gives a zone's name key for the current instant, so a zone with daylight saving returns a
 * different key depending on the season.
 */
package com.calravex.calravex.events.formatter

import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone

internal class TimezoneShortName {
  companion object {
    operator fun invoke(tz: DateTimeZone): String {
      return tz.getNameKey(DateTimeUtils.currentTimeMillis())
    }
  }
}
