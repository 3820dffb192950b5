/*
 * Backs the followed-calendars screen with a paged list from the calendar repository, a sync state
 * derived from WorkManager, and banner settings. Construction enqueues a sync, builds the list,
 * and reads the banner URL once. Later refreshes only enqueue more sync work, and its progress
 * arrives through the observed unique work. Coroutines run on the main dispatcher under one job
 * that is cancelled when the view model is cleared.
 */
package com.calravex.calravex.calendar.followed.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.work.WorkManager
import com.calravex.calravex.calendar.MyCalendarsSyncWorker
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.sharedPreferencesRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.common.worker.WorkerNetworkStateObserver
import com.calravex.calravex.main.usecases.BannerVisibilityPreferenceUseCase
import com.calravex.calravex.main.usecases.GetBannerUrlUseCase
import com.calravex.calravex.main.usecases.GetUserIdUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class MyCalendarsListViewModel : ViewModel() {
    private val viewModelJob = Job()
    /**
     * Main-thread scope tied to viewModelJob, so the cancel in onCleared stops any launch still
     * pending, such as a banner close not yet saved.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val networkState: LiveData<NetworkState>
    val pagedList: LiveData<PagedList<Calendar>>
    val bannerGoToUrl: String

    private val bannerVisibilityPreferenceUseCase =
        BannerVisibilityPreferenceUseCase(sharedPreferencesRepository)
    private val getBannerUrlUseCase =
        GetBannerUrlUseCase(userRepository)
    private val getUserIdUseCase =
        GetUserIdUseCase(userRepository)

    init {
        networkState = setupNetworkStateLiveData()
        pagedList = setupPagedListLiveData()
        // Read only once here, so a later change to the banner URL is not reflected until a new
        // view model is built.
        bannerGoToUrl = getBannerUrlUseCase.execute()
    }

    suspend fun getAnalyticsLabel() = getUserIdUseCase.execute()

    fun refresh() {
        Timber.i("WORKEY: refresh my calendars")
        MyCalendarsSyncWorker.enqueue()
    }

    fun isBannerVisible(): Boolean {
        return bannerVisibilityPreferenceUseCase.getValue()
    }

    fun onCloseBannerClick() {
        uiScope.launch {
            bannerVisibilityPreferenceUseCase.setValue(false)
        }
    }

    override fun onCleared() {
        viewModelJob.cancel()
    }

    private fun setupPagedListLiveData(): LiveData<PagedList<Calendar>> {
        // Building the list first enqueues a sync, so merely creating this view model starts one;
        // the list then loads 30 items per page.
        refresh()
        return LivePagedListBuilder(
            calendarRepository.getFollowedCalendarsDataSource(),
            30
        ).build()
    }

    private fun setupNetworkStateLiveData(): LiveData<NetworkState> {
        return MediatorLiveData<NetworkState>().apply {
            // Only work enqueued under this exact unique name is observed, and its WorkInfo lists
            // go to a WorkerNetworkStateObserver built around this mediator.
            addSource(
                WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData(
                    "MY_CALENDARS_SYNC_WORKER"
                ), WorkerNetworkStateObserver(this)
            )
        }
    }
}
