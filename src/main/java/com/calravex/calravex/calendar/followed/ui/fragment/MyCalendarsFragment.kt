/*
 * Shows the user's followed calendars as a paged list with pull-to-refresh and a dismissible
 * tickets banner, all backed by MyCalendarsListViewModel. onCreateView inflates the layout and
 * keeps the nested list and banner bindings. onActivityCreated then uses those bindings to wire
 * the RecyclerView, the list observers, refresh and the banner. Banner clicks come back through
 * BannerListener, and each one sends an analytics event from the lifecycle scope. onDestroyView
 * clears the adapter's binding component so it does not outlive the view.
 */
package com.calravex.calravex.calendar.followed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.calravex.calravex.R
import com.calravex.calravex.calendar.followed.ui.BannerListener
import com.calravex.calravex.calendar.followed.ui.model.MyCalendarsListViewModel
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.binding.FragmentDataBindingComponent
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.dependencies.getAnalyticsTracker
import com.calravex.calravex.common.ui.SpacingItemDecoration
import com.calravex.calravex.common.utils.anim.squashUpHide
import com.calravex.calravex.common.utils.extensions.openTicketsChromeTab
import com.calravex.calravex.databinding.BannerBinding
import com.calravex.calravex.databinding.FragmentMyCalendarsBinding
import com.calravex.calravex.databinding.RecyclerViewLayoutBinding
import com.google.android.gms.analytics.HitBuilders
import kotlinx.coroutines.launch

class MyCalendarsFragment : Fragment(),
    BannerListener {
    companion object {
        fun newInstance() = MyCalendarsFragment()
    }

    private lateinit var fragmentMyCalendarsBinding: FragmentMyCalendarsBinding
    private lateinit var recyclerViewLayoutBinding: RecyclerViewLayoutBinding
    private lateinit var bannerBinding: BannerBinding

    private val ANALYTICS_CATEGORY_TICKETS = "Tickets"
    private val ANALYTICS_ACTION_DISMISS_TICKET_BANNER = "Dismiss tickets banner"
    private val ANALYTICS_ACTION_OPEN_TICKETS_IFRAME = "Open tickets iframe from tickets banner"

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same instance is
     * returned across view recreations of this fragment.
     */
    private val viewModel: MyCalendarsListViewModel by lazy {
        ViewModelProviders.of(this).get(MyCalendarsListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentMyCalendarsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_my_calendars, container, false
        )
        // The !! throws if the inflated layout lacks the included list or banner layout; every
        // later method relies on these two bindings being set here.
        recyclerViewLayoutBinding = fragmentMyCalendarsBinding.myCalendarsContent!!
        bannerBinding = fragmentMyCalendarsBinding.myCalendarsBanner!!
        return fragmentMyCalendarsBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerViewLayoutBinding.recyclerviewDiscover.apply {
            adapter = MyCalendarsListAdapter().apply {
                // The component holds this fragment, which is why onDestroyView sets it back to
                // null.
                setDefaultBindingComponent(FragmentDataBindingComponent(this@MyCalendarsFragment))
            }
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.calendars_vertical_item_spacing)
                )
            )
        }
        setupListObservers()
        recyclerViewLayoutBinding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // Visibility is read once at setup, not observed, so later view model changes do not
        // update the banner except through onCloseClick.
        bannerBinding.isBannerVisible = viewModel.isBannerVisible()
        bannerBinding.clickListener = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerViewLayoutBinding.recyclerviewDiscover.apply {
            // The cast assumes the adapter installed in onActivityCreated is still in place.
            adapter?.let { (it as MyCalendarsListAdapter).setDefaultBindingComponent(null) }
        }
    }

    override fun onCloseClick() {
        // The banner is hidden locally right away; the view model is then told, so the dismissal
        // can be remembered beyond this view.
        bannerBinding.banner.squashUpHide()
        viewModel.onCloseBannerClick()
        // Launched in the fragment's lifecycle scope, so the send is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            getAnalyticsTracker().send(
                HitBuilders.EventBuilder()
                    .setCategory(ANALYTICS_CATEGORY_TICKETS)
                    .setAction(ANALYTICS_ACTION_DISMISS_TICKET_BANNER)
                    .setLabel(viewModel.getAnalyticsLabel())
                    .build()
            )
        }
    }

    override fun onGoToClick() {
        view?.openTicketsChromeTab(viewModel.bannerGoToUrl)
        lifecycleScope.launch {
            getAnalyticsTracker().send(
                HitBuilders.EventBuilder()
                    .setCategory(ANALYTICS_CATEGORY_TICKETS)
                    .setAction(ANALYTICS_ACTION_OPEN_TICKETS_IFRAME)
                    .setLabel(viewModel.getAnalyticsLabel())
                    .build()
            )
        }
    }

    /**
     * Kept as a fragment field, so once cleared it stays false across view recreations of the same
     * fragment instance.
     */
    internal var shouldScroll = true
    private fun setupListObservers() {
        val recyclerView = recyclerViewLayoutBinding.recyclerviewDiscover
        // If the adapter is not a MyCalendarsListAdapter, no observers are registered and the list
        // is never filled.
        val adapter = recyclerView.adapter as? MyCalendarsListAdapter
        if (adapter != null) {
            viewModel.pagedList.observe(viewLifecycleOwner, Observer<PagedList<Calendar>> {
                adapter.submitList(it)
                // scroll to top on list updates until the first non-empty list has arrived
                if (shouldScroll) {
                    // The scroll runs 500 ms after the list is submitted, not at once.
                    recyclerView.postDelayed({
                        recyclerView.layoutManager?.scrollToPosition(0)
                    }, 500)
                    // For example, a first emission of size 0 keeps this true; a later one of size
                    // 20 sets it false, and no further scrolls happen.
                    shouldScroll = it!!.size <= 0
                }
            })
            viewModel.networkState.observe(viewLifecycleOwner, Observer {
                // The loading flag is set only while loading with an empty adapter; a refresh over
                // 20 shown items leaves it false, so the existing rows stay visible.
                recyclerViewLayoutBinding.isLoading = it != null && it == NetworkState.LOADING
                        && adapter.itemCount <= 0
            })
        }
    }
}
