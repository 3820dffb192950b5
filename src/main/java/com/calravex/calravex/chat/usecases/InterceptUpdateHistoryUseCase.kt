/*
 * Reads the first calendarId query parameter from a URI string, fetches that calendar's link and
 * picks where to navigate with that id: people when sharing is permitted, calendar details
 * otherwise, and nothing with a null id when the parameter is absent.
 */
package com.calravex.calravex.chat.usecases

import android.net.Uri
import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.common.usecases.UseCase
import kotlin.Pair

open class InterceptUpdateHistoryUseCase(private val calendarRepo: ICalendarRepository) :
    UseCase<String, Pair<UpdateHistoryUseCaseResult, String?>> {
    override suspend fun onExecute(parameter: String): Pair<UpdateHistoryUseCaseResult, String?> {
        val uri = Uri.parse(parameter)
        val params = uri.getQueryParameters("calendarId")
        if (params == null || params.count() <= 0) {
            return Pair(UpdateHistoryUseCaseResult.NOTHING, null)
        }
        val calendarId = params[0]
        val calendarLinkDTO = this.calendarRepo.getCalendarLink(calendarId)
        // A missing link, missing permissions or missing canShare value all count as no sharing
        // right.
        val canShare = calendarLinkDTO?.permissions?.canShare ?: false
        return if (canShare) {
            Pair(UpdateHistoryUseCaseResult.NAVIGATE_TO_PEOPLE, calendarId)
        } else {
            Pair(UpdateHistoryUseCaseResult.NAVIGATE_TO_CALENDAR_DETAILS, calendarId)
        }
    }

}
