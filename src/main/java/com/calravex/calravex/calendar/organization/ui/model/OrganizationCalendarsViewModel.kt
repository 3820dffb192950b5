/*
 * Hands the view a paged list of the organisation's calendars and a network state. initialize must
 * come first: it stores the view and orgId and fires listTrigger, and buildPagedList reads orgId
 * when that trigger runs. Each trigger builds a new LivePagedListBuilder over the repository's
 * database source. Its boundary callback fetches more calendars for orgId when the stored ones run
 * out. refresh runs on a main-thread scope tied to viewModelJob.
 */
package com.calravex.calravex.calendar.organization.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.calravex.calravex.calendar.OrganizationCalendarsPagingCallback
import com.calravex.calravex.calendar.PAGE_SIZE
import com.calravex.calravex.calendar.PAGE_SIZE_INITIAL
import com.calravex.calravex.calendar.organization.ui.OrganizationsCalendarContracts
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.dependencies.calendarRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The organisation's calendars from the database, paged in from calendar/publicCalendars?organizations.
 */
class OrganizationCalendarsViewModel : ViewModel(), OrganizationsCalendarContracts.Model {

    override var view: OrganizationsCalendarContracts.View? = null

    /**
     * Parent of every coroutine that uiScope starts; cancelling it in onCleared stops a refresh in
     * flight.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Only refresh writes it.
     */
    private val networkState = MutableLiveData<NetworkState>()
    private val listTrigger = MutableLiveData<Unit>()

    /**
     * Rebuilt on each trigger, so a refresh starts with a new boundary callback at offset 0.
     */
    private val pagedList: LiveData<PagedList<Calendar>> =
        Transformations.switchMap(listTrigger) { buildPagedList() }

    private var orgId = ""

    override fun initialize(view: OrganizationsCalendarContracts.View, orgId: String) {
        this.view = view
        this.orgId = orgId
        // A ViewModel that outlives a recreated view already holds a trigger value, so its current
        // list is kept instead of restarting from offset 0.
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
        return LivePagedListBuilder(calendarRepository.getOrganizationCalendarsDataSource(), config)
            .setBoundaryCallback(OrganizationCalendarsPagingCallback(orgId, calendarRepository))
            .build()
    }

    /**
     * Drops the stored order; the emptied list pages the calendars in again from the start.
     */
    override fun refresh() {
        uiScope.launch {
            // LOADED follows as soon as the list is retriggered; it does not wait for the boundary
            // callback's fetch.
            networkState.value = NetworkState.LOADING
            calendarRepository.invalidateOrgCalendars()
            createPageListLiveModel()
            networkState.value = NetworkState.LOADED
        }
    }

    public override fun onCleared() {
        viewModelJob.cancel()
        // Drops the view reference so the cleared ViewModel no longer holds it.
        view = null
    }
}
