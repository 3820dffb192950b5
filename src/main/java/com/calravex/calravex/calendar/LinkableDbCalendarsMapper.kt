/*
 * Adapts the list overload of CalendarsMapper.dbToDomain to the androidx Function interface, so it
 * can be passed wherever such a Function is expected.
 */
package com.calravex.calravex.calendar

import androidx.arch.core.util.Function

import com.calravex.calravex.calendar.model.CalendarsMapper

class LinkableDbCalendarsMapper : Function<List<com.calravex.calravex.calendar.model.db.Calendar>, List<com.calravex.calravex.calendar.model.db.Calendar>> {
    override fun apply(input: List<com.calravex.calravex.calendar.model.db.Calendar>): List<com.calravex.calravex.calendar.model.db.Calendar> {
        // Every element of the output comes from CalendarsMapper, and this class adds no
        // filtering.
        return CalendarsMapper.dbToDomain(input)
    }

}
