/*
 * Declares the contract between an organization calendars screen and its model. The model is
 * initialized with a view and an org id, and can refresh and be cleared. The view receives paged
 * calendar and network-state LiveData through showCalendars.
 */
package com.calravex.calravex.calendar.organization.ui

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.paging.helper.NetworkState

class OrganizationsCalendarContracts {

    interface View {

        fun showCalendars(data: LiveData<PagedList<Calendar>>,
                          networkState: LiveData<NetworkState>)
    }

    interface Model {

        /**
         * Held as nullable so the model can drop its reference to the view.
         */
        var view: View?

        fun initialize(view: View, orgId: String)

        fun refresh()

        fun onCleared()

        fun createPageListLiveModel()
    }

}
