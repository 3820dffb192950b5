/*
 * Hosts a tabbed pager of calendar lists under a toolbar whose title is the loaded organisation's
 * name. Once the view model's organisation resource reports SUCCESS, the inner adapter is built
 * from that organisation's id, short name and hideExplore flag, and the pager is restored to the
 * last tab. Each later page change stores the selected tab's enum name in default shared
 * preferences. The options menu starts calendar creation for a result, and a successful result
 * jumps the pager to the MyCalendars tab.
 */
package com.calravex.calravex.calendar.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.calravex.calravex.R
import com.calravex.calravex.calendar.edit.ui.activity.EditCalendarActivity
import com.calravex.calravex.calendar.explore.ui.fragment.ExploreFragment
import com.calravex.calravex.calendar.followed.ui.fragment.MyCalendarsFragment
import com.calravex.calravex.calendar.list.model.CalendarFoldersViewModel
import com.calravex.calravex.calendar.organization.ui.fragment.OrganisationFragment
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.fragment.toolbar.legacy.ToolbarFragment
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapper
import com.calravex.calravex.common.utils.extensions.oneTimeConditionLiveData
import com.calravex.calravex.databinding.FragmentCalendarsBinding
import androidx.appcompat.app.AppCompatActivity

class CalendarFoldersFragment : ToolbarFragment() {
    private lateinit var dataBinding: FragmentCalendarsBinding
    companion object {
        /**
         * Ties the create-calendar launch in onOptionsItemSelected to its result check in
         * onActivityResult.
         */
        private const val CREATE_CALENDAR_REQUEST_CODE = 4114
        /**
         * Holds a CalendarTabTypes name rather than an index, so a saved choice stays meaningful
         * when the set of visible tabs changes.
         */
        private const val LAST_TAB_SELECTED_SP_KEY = "calendarsFragmentLastPage"

        fun newInstance() = CalendarFoldersFragment()
    }

    /**
     * Wraps the content layout and keeps the returned binding, which onActivityCreated and
     * onActivityResult later read, so this must run before either.
     */
    override fun getWrappedView(contentViewWrapper: ContentViewWrapper) =
        contentViewWrapper.wrapContentViewWithDatabinding<FragmentCalendarsBinding>(
            activity as AppCompatActivity, contentLayoutResId
        ).also {
            dataBinding = it.second
        }.first

    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(CalendarFoldersViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.apply {
            val viewPagerLayout = this.calendarsViewPager

            viewModel.selectedOrganisation

            // Sets up the tabs once the organisation has loaded successfully
            oneTimeConditionLiveData(viewModel.organisation, this@CalendarFoldersFragment) { orgRes ->
                if (orgRes?.status == Status.SUCCESS) {
                    // Falls back to the app name when the organisation has no name.
                    val orgName = orgRes?.data?.name ?: getString(R.string.app_name)
                    val orgShortName = orgRes?.data?.shortName
                    val organisationId = orgRes?.data?.organisationId

                    setToolbarTitle(orgName)

                    val calendarsPagerAdapter =
                        CalendarsPagerAdapter(orgId = organisationId, orgShortName = orgShortName,
                        hideExplore = orgRes?.data?.hideExplore)

                    viewPagerLayout.adapter = calendarsPagerAdapter

                    // The listener is attached after this assignment, so restoring the saved tab
                    // does not write it back to preferences.
                    viewPagerLayout.currentItem = calendarsPagerAdapter.getCurrentTabIndex()

                    viewPagerLayout.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            val tabType = calendarsPagerAdapter.getPageTab(position)
                            // Stores the enum name, which getCurrentTabIndex later turns back into
                            // a tab with valueOf.
                            PreferenceManager.getDefaultSharedPreferences(context)
                                .edit()
                                .putString(LAST_TAB_SELECTED_SP_KEY, tabType.name)
                                .apply()
                        }
                    })
                    return@oneTimeConditionLiveData true
                }

                false
            }
        }

        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_calendars_navigator, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.create_calendar -> {
                val editCalendarIntent = Intent(activity, EditCalendarActivity::class.java)
                // Tells the edit screen to create a calendar rather than edit one.
                editCalendarIntent.putExtra("create_new_calendar_intent_key", true)

                startActivityForResult(editCalendarIntent, CREATE_CALENDAR_REQUEST_CODE)
            }
            R.id.search_item -> {
                (parentFragment as? CalendarsNavigatorFragment)?.openSearch() ?: return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reacts only to this fragment's create request, an OK result and an explicit finished
        // flag in the returned intent.
        if (
            requestCode == CREATE_CALENDAR_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra("finished_creating_calendar_key", false) == true
        ) {
            dataBinding.calendarsViewPager.let { activeViewPager ->
                activeViewPager.apply {
                    val adapter = activeViewPager.adapter as? CalendarsPagerAdapter ?: return
                    
                    // MyCalendars is added in every tab layout, so this index is always found.
                    currentItem = adapter.getForcedTabIndex(CalendarTabTypes.MyCalendars.name)
                }
            }
        }
    }

    /**
     * Builds the tab list once from the organisation data, so its positions stay fixed for the
     * adapter's lifetime.
     */
    inner class CalendarsPagerAdapter(fragmentManager: FragmentManager = childFragmentManager,
                                      private val orgId: String?,
                                      private val orgShortName: String?,
                                      private val hideExplore: Boolean?
    ) : FragmentPagerAdapter(fragmentManager) {
        /**
         * Order is Explore, MyCalendars, Organisation; for example, hideExplore true with a
         * non-null orgId gives [MyCalendars, Organisation].
         */
        private val visibleTabs: List<CalendarTabTypes>

        init {
            val tabs = mutableListOf<CalendarTabTypes>()

            if (hideExplore != true) {
                tabs.add(CalendarTabTypes.Explore)
            }

            tabs.add(CalendarTabTypes.MyCalendars)

            if (orgId != null) {
                tabs.add(CalendarTabTypes.Organisation)
            }
            
            visibleTabs = tabs
        }

        override fun getItem(position: Int) =
            when (visibleTabs[position]){
                CalendarTabTypes.Explore -> ExploreFragment.newInstance()
                CalendarTabTypes.MyCalendars -> MyCalendarsFragment.newInstance()
                CalendarTabTypes.Organisation -> OrganisationFragment.newInstance(orgId)
            }

        fun getPageTab(position: Int) = visibleTabs[position]
        private fun indexOf(calendarTab: CalendarTabTypes) = visibleTabs.indexOf(calendarTab)

        override fun getCount() = visibleTabs.size

        /**
         * An empty or null short name falls back to the org_short_name string.
         */
        override fun getPageTitle(position: Int) = when (visibleTabs[position]) {
            CalendarTabTypes.Explore -> getString(R.string.explore)
            CalendarTabTypes.MyCalendars -> getString(R.string.my_calendars)
            CalendarTabTypes.Organisation -> orgShortName.let {
                if (orgShortName.isNullOrEmpty()) {
                    getString(R.string.org_short_name)
                }
                else {
                   orgShortName
                }
            }
        }!!

        /**
         * The default is Organisation when orgId is set, otherwise MyCalendars. For example, a
         * saved "Organisation" with a null orgId gives index -1, so the result is MyCalendars at
         * index 0 or 1, depending on whether Explore is shown.
         */
        fun getCurrentTabIndex(): Int {
            val defaultTabToSelect = if (orgId != null) { CalendarTabTypes.Organisation } else { CalendarTabTypes.MyCalendars }.name
            val savedLastPageSelected = PreferenceManager.getDefaultSharedPreferences(context)!!.getString(
                LAST_TAB_SELECTED_SP_KEY, defaultTabToSelect)
            val currentPagerIndex = indexOf(CalendarTabTypes.valueOf(savedLastPageSelected!!))
            return currentPagerIndex.takeIf { it >= 0 } ?: indexOf(CalendarTabTypes.valueOf(defaultTabToSelect))
        }

        /**
         * Falls back to the remembered or default tab when the requested tab is not visible.
         */
        fun getForcedTabIndex(tabName: String): Int {
            val forcedTabIndex = indexOf(CalendarTabTypes.valueOf(tabName))

            return forcedTabIndex.takeIf { it >= 0 } ?: getCurrentTabIndex()
        }
    }

    /**
     * Constant names are persisted in preferences and read back with valueOf, so renaming one
     * changes how stored selections resolve.
     */
    enum class CalendarTabTypes {
        Explore,
        MyCalendars,
        Organisation
    }

    override fun getContentLayoutResId() = R.layout.fragment_calendars
}
