/*
 * Adapts CalendarsMapper.dbToDomain to the androidx Function interface, so apply turns each
 * database Calendar into its mapped domain Calendar.
 */
package com.calravex.calravex.calendar

import androidx.arch.core.util.Function
import com.calravex.calravex.calendar.model.CalendarsMapper
import com.calravex.calravex.calendar.model.db.Calendar

object CalendarRepositoryPublicCalendarsMapper :
    Function<Calendar, Calendar> {

    override fun apply(calendar: Calendar): Calendar {
        return CalendarsMapper.dbToDomain(calendar)
    }
}
