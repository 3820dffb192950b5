/*
 * Shows the organisation's notifications as a paged list, with a loading state, swipe-to-refresh
 * and menu actions to mark all as read and to switch between pending and all. onActivityCreated
 * builds the adapter and starts the view model, then observes it. A PageSourceReady state hands
 * over a LiveData of pages that feeds the adapter, and error states become snackbars. Network
 * states drive the spinner. Actions that need a connection check it first and show a snackbar
 * instead.
 */
package com.calravex.calravex.activity.ui

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.ui.model.NotificationsListViewModel
import com.calravex.calravex.activity.ui.model.NotificationsUiState
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.fragment.toolbar.SimpleToolbarListFragment
import com.calravex.calravex.common.ui.SpacingItemDecoration
import com.calravex.calravex.common.utils.extensions.internetConnectionLost
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.databinding.RecyclerViewLayoutBinding

class ActivityListFragment : SimpleToolbarListFragment() {

    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance survives
     * configuration changes; it is created on first access.
     */
    private val viewModel: NotificationsListViewModel by lazy {
        ViewModelProviders.of(this).get(NotificationsListViewModel::class.java)
    }

    private val binding: RecyclerViewLayoutBinding by lazy {
        // Relies on the inherited dataBinding being this layout's binding, otherwise the cast
        // fails on first access.
        dataBinding as RecyclerViewLayoutBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)

        setToolbarTitle(viewModel.organisationName())
        val adapter = ActivityListAdapter()

        adapter.setActions(NotificationListActions())
        binding.recyclerviewDiscover.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.content_small_padding),
                    resources.getDimensionPixelSize(R.dimen.content_medium_padding)
                )
            )
        }

        // With no connection the spinner is stopped here, because no refresh starts whose network
        // state would otherwise clear it.
        binding.swipeRefresh.setOnRefreshListener {
            if (internetConnectionLost()) {
                binding.swipeRefresh.isRefreshing = false
                showSnackbarError(ActivityListError.NoNetwork)
            } else {
                viewModel.onSwipeToRefresh()
            }
        }

        // The view model is started before the observers attach; LiveData delivers its latest
        // value on observe, so a state set here is still received.
        viewModel.onViewReady()
        observeUiState()
        observeNetworkState()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_activity_list, menu)
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is NotificationsUiState.MarkAsReadError -> showSnackbarError(it.error)
                is NotificationsUiState.PageSourceReady -> onPageSourceReady(it.notifications)
            }
        })
    }

    private fun observeNetworkState() {
        // Reads the adapter back from the RecyclerView, so this must run after the adapter is set
        // above.
        val adapter = binding.recyclerviewDiscover.adapter as ActivityListAdapter

        viewModel.networkState.observe(viewLifecycleOwner, Observer { networkState ->
            val isLoading =
                networkState == NetworkState.LOADING && (adapter.currentList == null || adapter.currentList!!.isEmpty())

            // isLoading is true only for LOADING while the adapter has no items; loading further
            // pages behind a filled list leaves both the loading flag and the spinner off.
            binding.isLoading = isLoading
            binding.swipeRefresh.isRefreshing = isLoading

            // Scroll back to the top shortly after the list was updated
            if (networkState == NetworkState.UPDATED) {
                // The RecyclerView is looked up through the nullable view when the callback runs,
                // so nothing happens if the view was destroyed during the 500 ms delay.
                Handler().postDelayed({
                    view?.findViewById<RecyclerView>(R.id.recyclerview_discover)?.smoothScrollToPosition(
                        0
                    )
                }, 500)
            }
        })
    }

    private fun showSnackbarError(errorCode: ActivityListError) {
        // Only NoNetwork and MarkAllAsReadFailed show a message; any other error shows nothing.
        when (errorCode) {
            ActivityListError.NoNetwork -> getString(R.string.action_needs_network_connection).also {
                makeShortSnackbar(it).show()
            }
            ActivityListError.MarkAllAsReadFailed -> getString(R.string.notification_network_error).also {
                makeShortSnackbar(it).show()
            }
            else -> {}
        }
    }

    private fun onPageSourceReady(pagedListLiveData: LiveData<PagedList<Notification>>) {
        val adapter = binding.recyclerviewDiscover.adapter as ActivityListAdapter

        // Tied to the view lifecycle, so updates stop when the view is destroyed; each emitted
        // page list replaces the adapter's current list.
        pagedListLiveData.observe(viewLifecycleOwner, Observer {
            @Suppress("UNCHECKED_CAST") adapter.submitList(it as PagedList<Any>?)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mark_all_read -> {
                if (internetConnectionLost()) {
                    showSnackbarError(ActivityListError.NoNetwork)
                } else {
                    viewModel.onMarkAllAsReadClick()
                }
                true
            }
            R.id.sort -> {
                // The title is picked from the state before the toggle, so it names the other
                // filter: moving from all to pending sets filter_all.
                item.title = if (!viewModel.isStatePending) {
                    resources.getString(R.string.filter_all)
                } else {
                    resources.getString(R.string.filter_pending)
                }
                // Passes the negated current flag, so each tap alternates between pending and all.
                viewModel.onSortClick(viewLifecycleOwner, !viewModel.isStatePending)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun newInstance() = ActivityListFragment()
    }
}
