/*
 * Closed set of screen states that NotificationsListViewModel posts to uiState.
 */
package com.calravex.calravex.activity.ui.model

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.ui.ActivityListError

sealed class NotificationsUiState {
    /**
     * Carries the paged list to observe.
     */
    class PageSourceReady(val notifications: LiveData<PagedList<Notification>>) : NotificationsUiState()
    /**
     * Carries the mark-all-as-read failure.
     */
    class MarkAsReadError(val error: ActivityListError) : NotificationsUiState()
}
