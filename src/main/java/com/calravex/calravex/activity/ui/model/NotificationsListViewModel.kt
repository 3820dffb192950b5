/*
 * Owns the paged notification list shown on the activity screen and reports it through uiState. A
 * cached LiveData<PagedList> is built once from the repository's data source factory, using the
 * boundary callback's pending-only flag. Sorting changes that flag, detaches the old list and
 * rebuilds the cache. Refresh and mark-all-as-read run as coroutines in viewModelScope.
 */
package com.calravex.calravex.activity.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.calravex.calravex.activity.PAGE_SIZE
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.paging.NotificationBoundaryCallback
import com.calravex.calravex.activity.ui.ActivityListError
import com.calravex.calravex.activity.usecases.MarkAllAsReadUseCase
import com.calravex.calravex.activity.usecases.RefreshNotificationsUseCase
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.common.dependencies.organisationRepository
import com.calravex.calravex.organisations.usecases.GetOrganisationNameUseCase
import kotlinx.coroutines.launch

class NotificationsListViewModel : ViewModel() {

    /**
     * Paging
     */
    var isStatePending = false
        get() = notificationBoundaryCallback.showOnlyPending
        /**
         * The getter ignores the backing field and always reads the boundary callback's flag, so
         * it reports the filter from the last onSortClick.
         */
        private set
    /**
     * A null value means the next providePagedNotifications call builds a new paged list.
     */
    private var pagedNotifications: LiveData<PagedList<Notification>>? = null
    /**
     * Shared by every paged list this view model builds. Its flag chooses the data source filter.
     */
    private val notificationBoundaryCallback = NotificationBoundaryCallback()

    /**
     * View states
     */
    val networkState: LiveData<NetworkState> = notificationsRepository.networkState

    private val mUiState = MutableLiveData<NotificationsUiState>()
    val uiState: LiveData<NotificationsUiState> = mUiState

    /**
     * Use cases
     */
    private val markAllAsReadUC = MarkAllAsReadUseCase(notificationsRepository)
    private val refreshNotificationsUC = RefreshNotificationsUseCase(notificationsRepository)
    private val getOrganisationNameUC = GetOrganisationNameUseCase(organisationRepository)

    /**
     * Private methods/attributes
     */
    private fun providePagedNotifications(): LiveData<PagedList<Notification>> {
        val notificationsPagedNotNullList = pagedNotifications
        if (notificationsPagedNotNullList != null) {
            return notificationsPagedNotNullList
        }
        //It create the initialization of the paging
        val notificationsDataSourceFactory = notificationsRepository.getNotificationsDataSource(isStatePending)
        // The pending filter is fixed when the list is built, so changing it requires clearing the
        // cache first, as onSortClick does.
        val currentFetchedNotifications = LivePagedListBuilder(notificationsDataSourceFactory, PAGE_SIZE)
            .setBoundaryCallback(notificationBoundaryCallback).build()

        // Cached so that repeated onViewReady calls emit the same LiveData instance instead of
        // starting paging over.
        pagedNotifications = currentFetchedNotifications
        return currentFetchedNotifications
    }

    /**
     * Public methods (App controllers)
     */
    fun onViewReady() {
        // Emits PageSourceReady each time this is called, building the list only on the first call
        // or after the cache is cleared.
        mUiState.value = NotificationsUiState.PageSourceReady(providePagedNotifications())
    }

    fun onSwipeToRefresh() {
        // The callback is reset before the refresh coroutine starts.
        notificationBoundaryCallback.reset()
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { refreshNotificationsUC.execute() }
    }

    fun onMarkAllAsReadClick() {
        viewModelScope.launch {
            // Success emits no state. Only a failure reaches uiState.
            try {
                markAllAsReadUC.execute()
            } catch (throwable: Throwable) {
                // Any throwable from the use case becomes a single MarkAllAsReadFailed error
                // state.
                mUiState.value = NotificationsUiState.MarkAsReadError(ActivityListError.MarkAllAsReadFailed)
            }
        }
    }

    fun onSortClick(lifecycleOwner: LifecycleOwner, isStatePending: Boolean) {
        // Order matters: the flag is set and the callback reset before the cache is cleared, so
        // the rebuilt list reads the new filter through isStatePending.
        notificationBoundaryCallback.showOnlyPending = isStatePending
        notificationBoundaryCallback.reset()

        val notifications = pagedNotifications
        if (notifications != null) {
            // Removes only the observers tied to lifecycleOwner, so the old list stops delivering
            // pages to that screen.
            notifications.removeObservers(lifecycleOwner)
        }
        // Clearing the cache forces providePagedNotifications to build a new list on the next
        // line.
        pagedNotifications = null
        mUiState.value = NotificationsUiState.PageSourceReady(providePagedNotifications())
    }

    fun organisationName(): String? = getOrganisationNameUC.execute()

    override fun onCleared() {
        // Drops the cached paged list reference when the view model is cleared.
        pagedNotifications =  null
    }
}
