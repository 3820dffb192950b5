/*
 * Hosts a child fragment container that shows calendar folders, a calendar's details or search
 * results, and acts as a Navigator that turns route requests into child fragment transactions.
 * navigateTo copies the route options into a fresh Bundle. The "calendarId" entry in that Bundle
 * decides between folders and details, and the target class picks which details variant is built.
 * Each navigation first empties the child back stack, then replaces the content of
 * discover_frame_layout with shared-element and fade transitions, and adds a back-stack entry only
 * when the route does not ask to replace. Search results come back through onActivityResult and
 * are pushed on top of the current child screen, and hidden-state changes of this fragment are
 * forwarded to every child.
 */
package com.calravex.calravex.calendar.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.R
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.search.SEARCH_REQUEST_CODE
import com.calravex.calravex.calendar.search.SearchFragment
import com.calravex.calravex.calendar.search.SearchHintActivity
import com.calravex.calravex.common.navigation.Navigator
import com.calravex.calravex.common.navigation.Router
import com.calravex.calravex.common.utils.log.LogUtils
import com.calravex.calravex.events.activities.EventDetailsActivity
import kotlin.reflect.KClass

class CalendarsNavigatorFragment : Fragment(), Navigator {

    companion object {

        fun newInstance() = CalendarsNavigatorFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain discover_frame_layout, the container that both
        // navigateToFragment and openSearchFragment replace.
        return inflater.inflate(R.layout.fragment_discover, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result for request code SEARCH_REQUEST_CODE that carries a "query" string
        // opens the search screen. Any other result, or a missing query, is ignored.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
           data.getStringExtra("query")?.let {
                openSearchFragment(it)
            }
        }
    }


    override fun navigateTo(
        path: KClass<out LifecycleOwner>,
        pendingRoute: Router.PendingRoute,
        options: Bundle
    ) {
        // The caller's options are copied with putAll into the Bundle that navigateToFragment
        // creates, so later changes to the caller's Bundle do not affect the built fragment.
        navigateToFragment(path, pendingRoute) { it.putAll(options) }
    }

    /**
     * A null pendingRoute acts like shouldReplace being true: the new screen is shown without a
     * back-stack entry.
     */
    private fun navigateToFragment(
        target: KClass<out LifecycleOwner>,
        pendingRoute: Router.PendingRoute?,
        writeOptions: ((Bundle) -> Unit)? = null
    ) {
        var transaction: FragmentTransaction? = null
        val options = Bundle().also { writeOptions?.invoke(it) }
        // A missing calendarId makes getFragmentInstance return the folders screen whatever the
        // target is, so it must be present for any details screen.
        val calendarId = options.getString("calendarId")
        val fragmentToShow = getFragmentInstance(calendarId, target, options)

        (childFragmentManager.takeIf { it.backStackEntryCount > 0 })?.let {
            val first = it.getBackStackEntryAt(0)
            it.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        transaction = childFragmentManager.beginTransaction()

        // ChangeBounds and ChangeTransform run at the same time, and the same set serves both the
        // shared-element enter and return transitions.
        val set = TransitionSet()
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
            .addTransition(ChangeBounds())
            .addTransition(ChangeTransform())

        fragmentToShow.sharedElementEnterTransition = set
        fragmentToShow.sharedElementReturnTransition = set
        fragmentToShow.enterTransition = Fade()
        fragmentToShow.exitTransition = Fade()

        transaction.replace(
                R.id.discover_frame_layout,
                fragmentToShow
        )
        // When no entry is added, the stack stays empty after the pop above, so back does not
        // return to the replaced child screen.
        if (pendingRoute != null) {
            if (!pendingRoute.shouldReplace) {
                transaction.addToBackStack(null)
            }
        }
        transaction.setReorderingAllowed(true)
        // commitAllowingStateLoss lets the transaction commit even after the host state has been
        // saved, at the price of losing it if that state is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Missing Bundle keys fall back to the Bundle defaults of null, false or 0. An
     * EventDetailsActivity target still yields a CalendarDetailsFragment, with extra fields for
     * the event to show.
     */
    private fun getFragmentInstance(
        calendarId: String?,
        target: KClass<out LifecycleOwner>,
        options: Bundle
    ): Fragment {
        return if (calendarId == null) {
            CalendarFoldersFragment.newInstance()
        } else {
            when (target) {
                CalendarFoldersFragment::class -> CalendarFoldersFragment.newInstance()
                CalendarDetailsFragment::class -> CalendarDetailsFragment.newInstance(
                        calendarId = calendarId,
                        shouldForceUpdate = true,
                        redirectToCalendarDescription = options.getBoolean("redirectToCalendarDescription"),
                )
                EventDetailsActivity::class -> {
                    CalendarDetailsFragment.newInstance(
                            calendarId = calendarId,
                            eventToShowUid = options.getString("eventId"),
                            liveStreamUid = options.getInt("live_stream_uid_key"),
                            shouldForceUpdate = true,
                            redirectToCalendarDescription = options.getBoolean("redirectToCalendarDescription"),
                            scrollToSpecificEvent = options.getBoolean("scrollToSpecificEvent"),
                            getEventTicketFlow = options.getBoolean("getEventTicketFlow")
                    )
                }
                else -> {
                    // An unrecognised target with a calendarId is logged with its simple class
                    // name, and the folders screen is shown instead.
                    LogUtils.returnLogError(
                        this,
                        "Cannot find fragment! Falling back to default fragment...",
                        RuntimeException("No fragment ${target.java.simpleName}")
                    )
                    CalendarFoldersFragment.newInstance()
                }
            }
        }
    }

    /**
     * Passes this fragment, an empty string and two flags whose meaning is defined by
     * SearchHintActivity. A matching result in onActivityResult leads to openSearchFragment.
     */
    fun openSearch() =
            SearchHintActivity.startSearchHintActivity(
                    this,
                    "",
                    true,
                    false
            )

    /**
     * Unlike navigateToFragment, this leaves the back stack in place and always adds an entry, so
     * back returns to the child screen that was shown before the search.
     */
    private fun openSearchFragment(query: String) {
        childFragmentManager.beginTransaction().also {
            it.replace(
                    R.id.discover_frame_layout,
                    SearchFragment.newInstance(query)
            )
            it.addToBackStack(null)
            it.setReorderingAllowed(true)
            it.commitAllowingStateLoss()
        }
    }

    /**
     * Propagate onHiddenChanged to nested fragments.
     */
    @SuppressLint("ResourceAsColor")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A child fragment is not notified by the framework when its parent is hidden or shown, so
        // each currently added child gets the parent's hidden flag here.
        val childFragments: List<Fragment> = childFragmentManager.fragments
        for (fragment in childFragments) {
            fragment.onHiddenChanged(hidden)
        }
    }
}
