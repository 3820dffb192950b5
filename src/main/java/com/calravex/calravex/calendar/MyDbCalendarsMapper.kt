/*
 * Wraps the list overload of CalendarsMapper.dbToDomain as an androidx Function, with the same
 * body as LinkableDbCalendarsMapper.
 */
package com.calravex.calravex.calendar

import androidx.arch.core.util.Function

import com.calravex.calravex.calendar.model.CalendarsMapper

class MyDbCalendarsMapper : Function<List<com.calravex.calravex.calendar.model.db.Calendar>, List<com.calravex.calravex.calendar.model.db.Calendar>> {

    override fun apply(input: List<com.calravex.calravex.calendar.model.db.Calendar>): List<com.calravex.calravex.calendar.model.db.Calendar> {
        return CalendarsMapper.dbToDomain(input)
    }
}
