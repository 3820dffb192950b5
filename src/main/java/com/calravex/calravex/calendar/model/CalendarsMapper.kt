package com.calravex.calravex.calendar.model

import com.calravex.calravex.calendar.model.db.Calendar

/**
 * The app shows the stored calendar as it is: the domain type is the db type.
 */
object CalendarsMapper {

    fun dbToDomain(calendar: Calendar): Calendar = calendar

    fun dbToDomain(calendars: List<Calendar>): List<Calendar> = calendars.map { dbToDomain(it) }
}
