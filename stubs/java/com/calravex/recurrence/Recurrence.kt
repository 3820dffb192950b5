// Stands in for the app maker's recurrence library (com.calravex.recurrence, not served by any
// registry), written from its callers in events.edit: an event's repetition rule.
package com.calravex.recurrence

import java.io.Serializable

/**
 * How an event repeats: every [frequency] days, weeks, months or years, on the ISO week days
 * [byDay] (1 = Monday .. 7 = Sunday; weekly rules only), ending after [count] occurrences or at
 * [until] (UTC millis), or never when both are null.
 */
data class Recurrence(
    val period: Period,
    val frequency: Int = 1,
    val byDay: List<Int> = emptyList(),
    val count: Int? = null,
    val until: Long? = null
) : Serializable {

    enum class Period { NONE, DAILY, WEEKLY, MONTHLY, YEARLY }

    companion object {
        @JvmField
        val DOES_NOT_REPEAT = Recurrence(Period.NONE)
    }
}
