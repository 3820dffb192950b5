/*
 * Maps a detailed event to a live resource holding the calendar the event came from, looked up by
 * its originating calendar id.
 */
package com.calravex.calravex.events.model

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.events.model.db.DetailedEvent

internal object OwningCalendarMapper : Function<DetailedEvent?, LiveData<Resource<Calendar>>?> {

    override fun apply(event: DetailedEvent?): LiveData<Resource<Calendar>>? {
        // If either the detailed event or its inner event is null, the result is null and the
        // repository is not queried.
        return event?.event?.let {
            calendarRepository.getDbCalendarObservable(it.originatingCalendarId)
        }
    }
}
