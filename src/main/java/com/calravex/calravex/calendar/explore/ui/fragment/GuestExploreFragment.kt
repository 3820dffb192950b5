/*
 * Toolbar screen that puts an ExploreFragment into its fragment container. It adds a search menu
 * item that asks the parent GuestExploreNavigatorFragment to open search.
 */
package com.calravex.calravex.calendar.explore.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.calravex.calravex.R
import com.calravex.calravex.common.fragment.toolbar.legacy.ToolbarFragment
import com.calravex.calravex.main.fragment.GuestExploreNavigatorFragment

class GuestExploreFragment : ToolbarFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)

        // This replacement runs on every onActivityCreated. commitAllowingStateLoss lets it commit
        // after state is saved, but the change is lost if that state is later restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ExploreFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun getContentLayoutResId(): Int = R.layout.activity_main

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_guest_calendars_navigator, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search returns false only when the parent is not a GuestExploreNavigatorFragment. Every
        // other item is reported as handled.
        if (item.itemId == R.id.search_item) {
            (parentFragment as? GuestExploreNavigatorFragment)?.openSearch() ?: return false
        }

        return true
    }

    companion object {

        fun newInstance(): GuestExploreFragment {
            return GuestExploreFragment()
        }
    }
}
