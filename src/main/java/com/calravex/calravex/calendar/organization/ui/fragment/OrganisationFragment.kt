/*
 * Shows an organization's calendars as a spaced vertical paged list, with pull-to-refresh, a
 * loading state and an empty-state placeholder. onCreateView inflates the binding.
 * onActivityCreated then attaches the adapter and passes the fragment and the org id from its
 * arguments to the view model. showCalendars, the contract's View callback, observes the given
 * list and network LiveData against the view lifecycle. Each submitted list schedules a
 * DelayHandler message that shows the placeholder two seconds later if the list is empty.
 * onDestroy detaches the adapter's binding component and drops pending messages.
 */
package com.calravex.calravex.calendar.organization.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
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
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.organization.ui.OrganizationsCalendarContracts
import com.calravex.calravex.calendar.organization.ui.model.OrganizationCalendarsViewModel
import com.calravex.calravex.common.binding.FragmentDataBindingComponent
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.ui.SpacingItemDecoration
import com.calravex.calravex.databinding.RecyclerViewLayoutBinding

import java.lang.ref.WeakReference

class OrganisationFragment : Fragment(), OrganizationsCalendarContracts.View {

    /**
     * Set in onCreateView, which must run before any other member reads it.
     */
    private lateinit var dataBinding: RecyclerViewLayoutBinding

    /**
     * Created lazily on first use, so it binds to the looper of that thread.
     */
    private val handler: DelayHandler by lazy {
        DelayHandler(this@OrganisationFragment) {
            updateVisibilityForEmptyListPlaceholder()

        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            DataBindingUtil.inflate<RecyclerViewLayoutBinding>(inflater,
                    R.layout.recycler_view_layout,
                    container,
                    false)
                    .let {
                        dataBinding = it
                        it.root
                    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        OrganisationAdapter()
                .apply {
                    setDefaultBindingComponent(FragmentDataBindingComponent(this@OrganisationFragment))
                }.let { adapter ->
                    dataBinding.recyclerviewDiscover.apply {
                        layoutManager = LinearLayoutManager(this@OrganisationFragment.context)
                        this.adapter = adapter
                        addItemDecoration(SpacingItemDecoration(this@OrganisationFragment.resources
                                .getDimensionPixelSize(R.dimen.calendars_vertical_item_spacing), 0))
                    }

                }

        dataBinding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // A missing bundle or key gives an empty org id, which is also the result when newInstance
        // received null.
        val orgId = this.arguments?.getString(ARG_KEY_ORG_ID) ?: ""
        // This runs after the adapter is attached. If showCalendars ran earlier, its safe cast
        // would yield null and neither LiveData would be observed.
        viewModel.initialize(this, orgId)
    }

    /**
     * Clearing the binding component releases the adapter's reference to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        (dataBinding.recyclerviewDiscover.adapter as?
                OrganisationAdapter)?.setDefaultBindingComponent(null)
        // Drops queued empty-list checks so the callback does not run after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Scoped to this fragment through ViewModelProviders and only seen through the contract's
     * Model type. It is first created by the initialize call in onActivityCreated.
     */
    private val viewModel: OrganizationsCalendarContracts.Model by lazy {
        ViewModelProviders.of(this)[OrganizationCalendarsViewModel::class.java]
    }

    override fun showCalendars(data: LiveData<PagedList<Calendar>>,
                               networkState: LiveData<NetworkState>) {

        (dataBinding.recyclerviewDiscover.adapter as? OrganisationAdapter)?.let { adapter ->
            data.observe(viewLifecycleOwner, Observer<PagedList<Calendar>> {
                adapter.submitList(it)
                // Every new list queues another check. When the first check fires, it removes the
                // later ones, so lists submitted at 0 s and 1 s give a single check at 2 s.
                handler.sendEmptyMessageDelayed(DelayHandler.MSG_ID_CHECK_EMPTY_LIST_DELAYED,
                        DelayHandler.TWO_SECONDS_DURATION)
            })


            networkState.observe(viewLifecycleOwner, Observer<NetworkState> {
                // Loading shows only while the state is LOADING and no rows exist yet. A refresh
                // over a filled list keeps the rows visible.
                dataBinding.isLoading =
                        (it == NetworkState.LOADING) && (adapter.currentList.isNullOrEmpty())
            })
        }
    }

    /**
     * A null currentList means no list has been submitted yet, and that case also counts as empty.
     */
    private fun updateVisibilityForEmptyListPlaceholder() {
        (dataBinding.recyclerviewDiscover.adapter as? OrganisationAdapter)?.let { adapter ->
            dataBinding.showEmptyStatePlaceholder = adapter.currentList?.isEmpty() ?: true
        }
    }

    companion object {

        const val ARG_KEY_ORG_ID = "_ORG_ID"

        /**
         * Get new instance of this fragment.
         * @param orgId is [String].
         * @return [OrganisationFragment]
         */
        fun newInstance(orgId: String?) = OrganisationFragment()
                .apply {
                    // A null orgId is stored as null, not as an absent key.
                    arguments = Bundle().apply {
                        putString(ARG_KEY_ORG_ID, orgId)
                    }
                }

        /**
         * DelayHandler to check the empty page list and update the status of empty list
         * visibility if it is empty.
         */
        class DelayHandler(fragment: OrganisationFragment,
                           private val callback: () -> Unit) : Handler() {

            private val weakFragment = WeakReference(fragment)

            companion object {
                const val MSG_ID_CHECK_EMPTY_LIST_DELAYED = 1
                // check after 2 seconds delay
                const val TWO_SECONDS_DURATION = 2000L
            }

            /**
             * Clearing every pending message first means one delivered check cancels the others
             * queued behind it.
             */
            override fun handleMessage(msg: Message) {
                removeCallbacksAndMessages(null) // clear all callbacks
                // The callback runs only while the weak reference still resolves to the fragment.
                if (weakFragment.get() != null) callback.invoke()
            }
        }

    }
}
