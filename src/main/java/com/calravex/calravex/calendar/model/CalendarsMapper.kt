package com.calravex.calravex.calendar.model

import com.calravex.calravex.calendar.model.db.Calendar

/**
 * The repository hands out the stored calendars themselves: the domain calendar is the db one.
 */
object CalendarsMapper {

    fun dbToDomain(calendar: Calendar): Calendar = calendar

    fun dbToDomain(calendars: List<Calendar>): List<Calendar> = calendars.map { dbToDomain(it) }
}
