/*
 * Hosts guest-mode explore screens as child fragments inside discover_frame_layout and serves as a
 * router target. Once its view exists it shows the explore screen. Router calls to navigateTo
 * become options bundles for navigateToFragment, which clears the child back stack and swaps in a
 * new fragment with shared-element and fade transitions. Search runs through a separate hint
 * activity, and a successful result's query opens a search fragment stacked on top. Back presses
 * pop child fragments before handing control to the activity.
 */
package com.calravex.calravex.main.fragment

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
import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.R
import com.calravex.calravex.calendar.explore.ui.fragment.GuestExploreFragment
import com.calravex.calravex.calendar.search.SEARCH_REQUEST_CODE
import com.calravex.calravex.calendar.search.SearchFragment
import com.calravex.calravex.calendar.search.SearchHintActivity
import com.calravex.calravex.common.navigation.NavigatorFragment
import com.calravex.calravex.common.navigation.Router
import kotlin.reflect.KClass

class GuestExploreNavigatorFragment : Fragment(), NavigatorFragment {

    companion object {
        fun newInstance() : GuestExploreNavigatorFragment {
            return GuestExploreNavigatorFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_discover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first navigation passes a null route, so this initial screen is never put on the
        // back stack.
        navigateToFragment(GuestExploreFragment::class, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code SEARCH_REQUEST_CODE is read as a search; other
        // results are ignored.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.apply {
                // The query arrives in the "query" extra; a null Intent or a missing extra opens
                // nothing.
                getStringExtra("query")?.let { openSearchFragment(it) }
            }
        }
    }


    override fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {
        // The router's options are copied into the fresh Bundle that navigateToFragment builds.
        navigateToFragment(path, pendingRoute) { putAll(options) }
    }

    override fun onBackPressed() {

        // This counts attached child fragments, not back stack entries; with one or none left, the
        // activity handles back.
        if(childFragmentManager.fragments.size > 1) {
            childFragmentManager.popBackStack()
        } else {
            activity?.onBackPressed()
        }

    }

    @SuppressLint("ResourceAsColor")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The hidden state is forwarded so each child can react when this host is shown or hidden.
        childFragmentManager.fragments.forEach {
            it.onHiddenChanged(hidden)
        }

    }

    fun openSearch() {
        SearchHintActivity.startSearchHintActivity(this, "", true, false)
    }

    private fun openSearchFragment(query: String) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.discover_frame_layout, SearchFragment.newInstance(query))
        // Unlike navigateToFragment, the search screen is always stacked, so back returns to the
        // previous child.
        transaction.addToBackStack(null)
        transaction.setReorderingAllowed(true)
        // Allowing state loss lets the commit run even after the activity has saved its state,
        // where a plain commit would throw; the change may then be missing after a restore.
        transaction.commitAllowingStateLoss()
    }

    private fun navigateToFragment(target: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute?, writeOptions: (Bundle.() -> Unit)? = null) {

        // A null writeOptions yields an empty Bundle, as on the first navigation.
        val options = Bundle().apply {
            writeOptions?.invoke(this)
        }

        val fragment = getFragmentInstance(options.getString("calendarId"), target, options)


        val transaction = childFragmentManager.beginTransaction()


        // Popping the first entry inclusively clears the whole child history, so each navigation
        // starts a fresh stack. The pop is queued before this transaction is committed, so it runs
        // first.
        if(childFragmentManager.backStackEntryCount > 0) {
            val first = childFragmentManager.getBackStackEntryAt(0)
            childFragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        val changeBoundsTransition = ChangeBounds()
        val changeTransformTransition = ChangeTransform()
        // ChangeBounds and ChangeTransform run at the same time for the shared-element animations.
        val transitionSet = TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(changeBoundsTransition)
                .addTransition(changeTransformTransition)


        fragment.sharedElementEnterTransition = transitionSet
        // The same set is used for return, so going back animates the same way as entering.
        fragment.sharedElementReturnTransition = transitionSet

        fragment.enterTransition = Fade()
        fragment.exitTransition = Fade()


        transaction.replace(R.id.discover_frame_layout, fragment)
        // Only an explicit shouldReplace of false stacks the screen; a null route or true replaces
        // it without history. For example, with a null route, null == false is false, so nothing
        // is added.
        if(pendingRoute?.shouldReplace == false) {
            transaction.addToBackStack(null)
        }
        transaction.setReorderingAllowed(true)
        transaction.commitAllowingStateLoss()
    }

    private fun getFragmentInstance(calendarId: String?, target: KClass<out LifecycleOwner>, options: Bundle) : Fragment {

        // The target class picks the fragment, and any unmatched class falls back to the explore
        // screen.
        return when(target) {
            GuestExploreFragment::class -> GuestExploreFragment.newInstance()

            else -> {
                GuestExploreFragment.newInstance()
            }
        }

    }
}
