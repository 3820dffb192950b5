/*
 * Unfollows one calendar on the server and then locally. createCall sends the API delete for the
 * calendar id. saveCallResult then removes the calendar row if it is unused, the user's link to it
 * and its reminders, and finally schedules the debounced database-changed job. The processResponse
 * function is passed on to NetworkBoundResource.
 */
package com.calravex.calravex.calendar

import androidx.lifecycle.LiveData
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.common.AppExecutors
import com.calravex.calravex.common.data.resource.NetworkBoundResource
import retrofit2.Response

open class CalendarUnfollowResource(
    private val repository: CalendarRepository,
    private val calendarId: String,
    private val userId: String?,
    executors: AppExecutors,
    processResponse: (String?) -> String?
) : NetworkBoundResource<String, String>(
    executors,
    processResponse
) {

    override fun createCall(): LiveData<Response<String>> {
        return repository.calendarApiService.deleteCalendarLiveData(calendarId)
    }

    override fun saveCallResult(processedResponse: String?) {
        // When the user id is null, no local rows are removed and no change job is scheduled.
        if (userId != null) {
            repository.db.calendarDao().deleteIfUnused(calendarId)
            repository.db.calendarLinkDao().delete(CalendarLink(calendarId, userId))
            repository.db.reminderDao().deleteRemindersForCalendar(calendarId)
            repository.debounceDbChangedJob()
        }
    }
}
