/*
 * Pairs a calendar, which may be null, with a flag for showing chat.
 */
package com.calravex.calravex.calendar.detail

import com.calravex.calravex.calendar.model.db.Calendar

data class DetailedCalendar(
    val calendar: Calendar?,
    val showChat: Boolean
)
