// Stands in for the app maker's recurrence library (com.calravex.recurrence, not served by any
// registry), written from its callers in events.edit: a Recurrence as an RFC 5545 RRULE and back.
package com.calravex.recurrence

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object RRuleFormat {

    private val DAYS = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
    private val UNTIL_FORMAT = DateTimeFormat.forPattern("yyyyMMdd'T'HHmmss'Z'").withZoneUTC()

    /**
     * "RRULE:FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;COUNT=5"; INTERVAL is left out when 1. A rule
     * that does not repeat gives "".
     */
    @JvmStatic
    fun format(r: Recurrence): String {
        if (r.period == Recurrence.Period.NONE) return ""
        val parts = mutableListOf("FREQ=${r.period.name}")
        if (r.frequency != 1) parts += "INTERVAL=${r.frequency}"
        if (r.period == Recurrence.Period.WEEKLY && r.byDay.isNotEmpty()) {
            parts += "BYDAY=" + r.byDay.sorted().joinToString(",") { DAYS[it - 1] }
        }
        r.count?.let { parts += "COUNT=$it" }
        r.until?.let { parts += "UNTIL=" + UNTIL_FORMAT.print(it) }
        return "RRULE:" + parts.joinToString(";")
    }

    /**
     * Reads a rule as [format] writes it, with or without the "RRULE:" prefix, in any part order.
     * A blank rule does not repeat; an unknown FREQ or day, or a malformed part, throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun parse(rrule: String): Recurrence {
        val body = rrule.trim().removePrefix("RRULE:")
        if (body.isEmpty()) return Recurrence.DOES_NOT_REPEAT
        var period: Recurrence.Period? = null
        var frequency = 1
        var byDay = emptyList<Int>()
        var count: Int? = null
        var until: Long? = null
        for (part in body.split(';').filter { it.isNotBlank() }) {
            val (key, value) = part.split('=', limit = 2).takeIf { it.size == 2 }
                ?: throw IllegalArgumentException("Malformed RRULE part: $part")
            when (key.uppercase()) {
                "FREQ" -> period = Recurrence.Period.valueOf(value.uppercase())
                "INTERVAL" -> frequency = value.toInt()
                "BYDAY" -> byDay = value.split(',').map { day ->
                    DAYS.indexOf(day.trim().uppercase()).takeIf { it >= 0 }?.plus(1)
                        ?: throw IllegalArgumentException("Unknown day in RRULE: $day")
                }
                "COUNT" -> count = value.toInt()
                "UNTIL" -> until = if (value.length == 8) {
                    DateTimeFormat.forPattern("yyyyMMdd").withZone(DateTimeZone.UTC).parseMillis(value)
                } else {
                    UNTIL_FORMAT.parseMillis(value)
                }
            }
        }
        return Recurrence(
            period ?: throw IllegalArgumentException("RRULE without FREQ: $rrule"),
            frequency, byDay, count, until
        )
    }
}
