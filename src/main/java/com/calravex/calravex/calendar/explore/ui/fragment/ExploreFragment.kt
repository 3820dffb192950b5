/*
 * Shows explore calendars in a swipe-to-refresh RecyclerView. onCreateView inflates the layout.
 * onActivityCreated builds the adapter and then passes this fragment to the contract model, which
 * calls back showCalendars with paged data and network-state LiveData. Both streams are observed
 * against the view lifecycle: pages go into the adapter, and network state toggles the loading
 * flag. onDestroyView clears the adapter's binding component.
 */
package com.calravex.calravex.calendar.explore.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.calravex.calravex.R
import com.calravex.calravex.calendar.explore.ui.ExploreListContract
import com.calravex.calravex.calendar.explore.ui.model.ExploreCalendarListViewModel
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.binding.FragmentDataBindingComponent
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.ui.SpacingItemDecoration
import com.calravex.calravex.databinding.RecyclerViewLayoutBinding

class ExploreFragment : Fragment(), ExploreListContract.View {

    private lateinit var dataBinding: RecyclerViewLayoutBinding

    /**
     * The lookup is lazy, so it runs on first use, after the fragment is attached. It is scoped to
     * this fragment, so the same model is returned across configuration changes.
     */
    private val viewModel: ExploreListContract.Model by lazy {
        ViewModelProviders.of(this)[ExploreCalendarListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.recycler_view_layout,
            container,
            false
        )

        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val exploreAdapter = ExploreAdapter()
        exploreAdapter.setDefaultBindingComponent(FragmentDataBindingComponent(this))
        dataBinding.recyclerviewDiscover.apply {
            layoutManager = LinearLayoutManager(this@ExploreFragment.context)
            adapter = exploreAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    this@ExploreFragment.resources.getDimensionPixelSize(R.dimen.calendars_vertical_item_spacing),
                    0
                )
            )
        }

        // This call must come after the adapter is set, because showCalendars finds the adapter by
        // casting and silently does nothing if it is not an ExploreAdapter.
        viewModel.initialize(this)

        dataBinding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the binding component, which holds this fragment, once the view is gone.
        dataBinding.recyclerviewDiscover.adapter?.let {
            (it as? ExploreAdapter)?.setDefaultBindingComponent(null)
        }
    }

    override fun showCalendars(
        data: LiveData<PagedList<Calendar>>,
        networkState: LiveData<NetworkState>
    ) {
        val exploreAdapter = dataBinding.recyclerviewDiscover.adapter as? ExploreAdapter
        exploreAdapter?.apply {
            // Observers use viewLifecycleOwner, so they stop receiving updates when the view is
            // destroyed.
            data.observe(viewLifecycleOwner, Observer {
                submitList(it)
            })
            // Elvis binds tighter than == and &&, so loading shows only for LOADING with an empty
            // or null list. For example, LOADING with 20 items already listed leaves isLoading
            // false.
            networkState.observe(
                viewLifecycleOwner,
                Observer { dataBinding.isLoading = it == NetworkState.LOADING && currentList?.isEmpty() ?: true }
            )
        }
    }

    companion object {

        fun newInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }
}
