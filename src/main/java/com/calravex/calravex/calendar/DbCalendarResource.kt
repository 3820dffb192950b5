/*
 * Serves one calendar, looked up by id, from the local database as a DatabaseResource. Each
 * emitted row passes through CalendarsMapper before observers see it, and any non-null value
 * counts as success.
 */
package com.calravex.calravex.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.calravex.calravex.calendar.model.CalendarsMapper
import com.calravex.calravex.common.AppExecutors
import com.calravex.calravex.common.data.resource.DatabaseResource

class DbCalendarResource constructor(
        private val repository: CalendarRepository,
        private val id: String,
        executors: AppExecutors) : DatabaseResource<com.calravex.calravex.calendar.model.db.Calendar>(executors) {

    override fun loadFromDb(): LiveData<com.calravex.calravex.calendar.model.db.Calendar> {
        val dbCalendarLiveData = repository.db.calendarDao().getCalendarObservable(id)
        // switchMap drops the inner liveData of the previous emission whenever the row changes, so
        // only the latest row is mapped.
        return dbCalendarLiveData.switchMap { dbCalendar ->
            liveData {
                // When the row is missing or deleted, nothing is emitted and observers keep the
                // last calendar.
                dbCalendar?.let {
                    val calendar = CalendarsMapper.dbToDomain(it)
                    emit(calendar)
                }
            }
        }
    }

    override fun isSuccessful(data: com.calravex.calravex.calendar.model.db.Calendar?): Boolean = data != null
}
