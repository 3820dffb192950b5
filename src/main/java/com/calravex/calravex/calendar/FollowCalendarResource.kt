/*
 * Follows a calendar through the network-bound flow. createCall posts the follow request, and
 * saveCallResult records the new link locally for the given user.
 */
package com.calravex.calravex.calendar

import androidx.lifecycle.LiveData

import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.model.api.FollowCalendar
import com.calravex.calravex.common.AppExecutors
import com.calravex.calravex.common.data.resource.NetworkBoundResource

import retrofit2.Response

/**
 * This is a NetworkBoundResource that posts FollowCalendar and persists a CalendarLink upon success.
 */
open class FollowCalendarResource constructor(
        private val repository: CalendarRepository,
        private val calendarId: String,
        private val userId: String?,
        executors: AppExecutors,
        function: (String?) -> String?
) : NetworkBoundResource<String, String>(executors, function) {

    override fun createCall(): LiveData<Response<String>> {
        return repository.calendarApiService.postFollowCalendar(FollowCalendar(calendarId))
    }

    /**
     * With a null userId nothing is stored, even after a successful call.
     */
    override fun saveCallResult(processedResponse: String?) {
        userId?.let {
            // TODO: check if already lalready a link and return;
            // TODO: test coverage
            val calendar = repository.db.calendarDao().getCalendar(calendarId)
            // If the calendar is not yet stored locally, the link gets null permissions instead of
            // the calendar's defaults.
            val permissions = calendar?.defaultPermissions
            repository.db.calendarLinkDao().insert(listOf(
                    CalendarLink(calendarId, it, false, false, "create", null, permissions)))
        }
    }

}
