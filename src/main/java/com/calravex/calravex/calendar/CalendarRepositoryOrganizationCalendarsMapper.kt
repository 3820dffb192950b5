/*
 * Wraps CalendarsMapper.dbToDomain as an androidx Function, so each database Calendar passed to
 * apply comes back as its mapped domain Calendar.
 */
package com.calravex.calravex.calendar

import androidx.arch.core.util.Function
import com.calravex.calravex.calendar.model.CalendarsMapper
import com.calravex.calravex.calendar.model.db.Calendar

object CalendarRepositoryOrganizationCalendarsMapper :
    Function<Calendar, Calendar> {

    override fun apply(calendar: Calendar): Calendar {
        return CalendarsMapper.dbToDomain(calendar)
    }
}
