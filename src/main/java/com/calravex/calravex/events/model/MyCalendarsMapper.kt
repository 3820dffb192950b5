/*
 * Maps a detailed event to the live resource listing the user's own calendars, taken from the
 * calendar repository.
 */
package com.calravex.calravex.events.model

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.events.model.db.DetailedEvent

internal object MyCalendarsMapper : Function<DetailedEvent?, LiveData<Resource<List<Calendar>>>?> {

    override fun apply(event: DetailedEvent?): LiveData<Resource<List<Calendar>>>? {
        // The event's contents are never read; any non-null event returns the same repository
        // observable, and only a null event falls through to null.
        event?.run {
            return calendarRepository.getMyDbCalendarsObservable()
        }

        return null
    }
}
