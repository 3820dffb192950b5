/*
 * Defines the explore calendar list contract: a model that a view initializes, refreshes and
 * clears, and a view that displays paged calendar LiveData alongside network state.
 */
package com.calravex.calravex.calendar.explore.ui

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.paging.helper.NetworkState

class ExploreListContract {

    interface Model {

        var view: View?

        fun initialize(view: View)

        fun onCleared()

        fun createPageListLiveModel()

        fun refresh()
    }

    interface View {

        fun showCalendars(
            data: LiveData<PagedList<Calendar>>,
            networkState: LiveData<NetworkState>
        )
    }
}
