/*
 * Compares items of a mixed list for DiffUtil by matching only Calendar pairs; subclasses override
 * the two open hooks, while the final overrides keep the type check.
 */
package com.calravex.calravex.calendar

import androidx.recyclerview.widget.DiffUtil
import com.calravex.calravex.calendar.model.db.Calendar

open class CalendarDiffCallback : DiffUtil.ItemCallback<Any>() {

    final override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        // Any pair with a non-Calendar item is never the same, so DiffUtil treats it as a removal
        // plus an insertion.
        return oldItem is Calendar && newItem is Calendar &&
                areCalendarsTheSame(oldItem, newItem)
    }

    final override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return oldItem is Calendar && newItem is Calendar &&
                areCalendarsContentsTheSame(oldItem, newItem)
    }

    open fun areCalendarsTheSame(
        oldItem: Calendar,
        newItem: Calendar
    ) = oldItem.calendarId == newItem.calendarId

    open fun areCalendarsContentsTheSame(
        oldItem: Calendar,
        newItem: Calendar
    ) = oldItem == newItem
}
