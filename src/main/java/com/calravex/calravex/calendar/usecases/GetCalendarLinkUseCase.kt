/*
 * Looks up a calendar link by a string key through the repository and turns a missing link into an
 * error.
 */
package com.calravex.calravex.calendar.usecases

import com.calravex.calravex.calendar.CalendarRepository
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.common.usecases.UseCase

class GetCalendarLinkUseCase(
    private val calendarRepository: CalendarRepository
) : UseCase<String, CalendarLink> {

    override suspend fun onExecute(parameter: String): CalendarLink {
        val link = calendarRepository.getCalendarLink(parameter)

        // A null result throws CalendarLinkNotFound, so callers never receive null from this use
        // case.
        return link ?: throw CalendarLinkNotFound()
    }
}
