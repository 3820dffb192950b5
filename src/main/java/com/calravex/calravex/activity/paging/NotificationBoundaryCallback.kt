/*
 * Paging boundary callback that asks the repository for notifications when the list is empty or
 * its end is reached. position counts items fetched so far, and isLoading blocks overlapping
 * requests until the repository reports a status other than LOADING.
 */
package com.calravex.calravex.activity.paging

import androidx.paging.PagedList
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.dependencies.notificationsRepository

class NotificationBoundaryCallback(
    var showOnlyPending: Boolean = false
) : PagedList.BoundaryCallback<Notification>() {

    var position = 0
        private set

    private var isLoading = false

    init {
        makeRequest()
    }

    override fun onZeroItemsLoaded() = makeRequest()

    override fun onItemAtEndLoaded(itemAtEnd: Notification) = makeRequest()

    override fun onItemAtFrontLoaded(itemAtFront: Notification) = Unit

    private fun makeRequest() {
        if (isLoading) return
        isLoading = true
        // On success, advance the paging offset by the number of items fetched
        val callback: (Resource<Int>) -> Unit = { result ->
            if (result.status != Status.LOADING) isLoading = false
            if (result.status == Status.SUCCESS) {
                position += (result.data!!)
            }
        }
        // At zero an initial fetch is made; after a fetch of, say, 20 items succeeds, position is
        // 20 and the next request asks from offset 20.
        if (position <= 0) {
            notificationsRepository.getInitialNotifications(showOnlyPending, callback)
        } else {
            notificationsRepository.getNotifications(position, showOnlyPending, callback)
        }
    }

    fun reset() {
        // The next request then uses the initial fetch.
        position = 0
    }
}
