/*
 * Forwards each non-null calendar to the MediatorLiveData as a success Resource, after passing it
 * through CalendarsMapper.dbToDomain.
 */
package com.calravex.calravex.calendar

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.calravex.calravex.calendar.model.CalendarsMapper
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.resource.Resource

class CalendarObserver(val result: MediatorLiveData<Resource<Calendar>>) : Observer<com.calravex.calravex.calendar.model.db.Calendar> {
    override fun onChanged(newData: com.calravex.calravex.calendar.model.db.Calendar?) {
        // A null emission is ignored, so the result keeps its previous value.
        newData?.let {
            result.value = Resource.success(CalendarsMapper.dbToDomain(it))
        }
    }

}
