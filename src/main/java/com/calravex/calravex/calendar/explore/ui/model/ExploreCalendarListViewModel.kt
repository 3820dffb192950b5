/*
 * Feeds the explore screen a paged list of public calendars read from the local database, with
 * ExploreCalendarsPagingCallback attached as the boundary callback. Each value set on listTrigger
 * makes switchMap build a fresh LivePagedListBuilder list, so the LiveData handed to the view
 * stays the same object while its content is replaced. refresh clears the stored calendars and
 * sets the trigger again, with LOADING and LOADED on networkState around that work.
 */
package com.calravex.calravex.calendar.explore.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.calravex.calravex.calendar.ExploreCalendarsPagingCallback
import com.calravex.calravex.calendar.PAGE_SIZE
import com.calravex.calravex.calendar.PAGE_SIZE_INITIAL
import com.calravex.calravex.calendar.explore.ui.ExploreListContract
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.dependencies.calendarRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Public calendars from the database, paged in from calendar/publicCalendars as the list runs out.
 */
class ExploreCalendarListViewModel : ViewModel(), ExploreListContract.Model {

    override var view: ExploreListContract.View? = null

    /**
     * This job is the parent of uiScope's coroutines; cancelling it in onCleared stops a refresh
     * that is still running.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val networkState = MutableLiveData<NetworkState>()
    private val listTrigger = MutableLiveData<Unit>()

    /**
     * Rebuilt on each trigger, so a refresh starts with a new boundary callback at offset 0.
     */
    private val pagedList: LiveData<PagedList<Calendar>> =
        Transformations.switchMap(listTrigger) { buildPagedList() }

    override fun initialize(view: ExploreListContract.View) {
        this.view = view
        // Only the first call sets the trigger; a later call, such as a new view binding to the
        // same view model, reuses the list already built.
        if (listTrigger.value == null) createPageListLiveModel()
        view.showCalendars(pagedList, networkState)
    }

    override fun createPageListLiveModel() {
        listTrigger.value = Unit
    }

    private fun buildPagedList(): LiveData<PagedList<Calendar>> {
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE_INITIAL)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder(calendarRepository.getPublicCalendarsDataSource(), config)
            .setBoundaryCallback(ExploreCalendarsPagingCallback(calendarRepository))
            .build()
    }

    /**
     * Drops the stored order; the emptied list pages the calendars in again from the start.
     */
    override fun refresh() {
        uiScope.launch {
            networkState.value = NetworkState.LOADING
            calendarRepository.invalidateExploreCalendars()
            createPageListLiveModel()
            // LOADED is set as soon as the trigger has been set, not when the new list has
            // finished loading.
            networkState.value = NetworkState.LOADED
        }
    }

    public override fun onCleared() {
        viewModelJob.cancel()
        view = null
    }
}
