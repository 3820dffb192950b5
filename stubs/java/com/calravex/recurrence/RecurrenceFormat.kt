// Stands in for the app maker's recurrence library (com.calravex.recurrence, not served by any
// registry), written from its callers in events.edit: a Recurrence as text for the user.
package com.calravex.recurrence

import android.content.Context
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * "Weekly on Monday", "Every 2 days; 5 times", "Monthly; until 1 Jan 2027"; "Does not repeat".
 */
class RecurrenceFormat(private val context: Context) {

    fun format(r: Recurrence): String {
        if (r.period == Recurrence.Period.NONE) return "Does not repeat"
        val unit = when (r.period) {
            Recurrence.Period.DAILY -> "day"
            Recurrence.Period.WEEKLY -> "week"
            Recurrence.Period.MONTHLY -> "month"
            else -> "year"
        }
        val text = StringBuilder(
            if (r.frequency == 1) {
                if (r.period == Recurrence.Period.DAILY) "Daily" else unit.replaceFirstChar { it.uppercase() } + "ly"
            } else {
                "Every ${r.frequency} ${unit}s"
            }
        )
        if (r.period == Recurrence.Period.WEEKLY && r.byDay.isNotEmpty()) {
            text.append(" on ").append(r.byDay.sorted().joinToString(", ") { dayName(it) })
        }
        r.count?.let { text.append("; ").append(if (it == 1) "once" else "$it times") }
        r.until?.let {
            text.append("; until ")
                .append(DateTimeFormat.forPattern("d MMM yyyy").withZone(DateTimeZone.UTC).withLocale(locale()).print(it))
        }
        return text.toString()
    }

    private fun dayName(isoDay: Int) =
        DateTimeFormat.forPattern("EEEE").withLocale(locale())
            .print(org.joda.time.LocalDate(2024, 1, isoDay)) // 1 Jan 2024 was a Monday

    private fun locale(): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
}
