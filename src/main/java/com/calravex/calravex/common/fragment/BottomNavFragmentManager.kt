/*
 * Shows one fragment at a time inside the container, keyed by position, and keeps fragments that
 * were shown before instead of removing them. swapFragment hides the current fragment and either
 * shows a fragment found by tag or adds a new one from getItem. It then marks the shown fragment
 * as the primary navigation fragment. getFragmentAtIfCurrent relies on that mark, so putBundle
 * reaches a fragment only after swapFragment has made it current.
 */
package com.calravex.calravex.common.fragment

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class BottomNavFragmentManager(private var container: ViewGroup, private val mFragmentManager: FragmentManager) {

    /**
     * The tag joins the container id and the item id, so container id 5 and position 2 give
     * "android:switcher:5:2"; swapFragment and getFragmentAt must build it the same way to find
     * the same fragment.
     */
    private fun getFragmentTag(viewId: Int, id: Long): String {
        return "android:switcher:$viewId:$id"
    }

    private fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getFragmentAt(position: Int): Fragment? {
        return mFragmentManager.findFragmentByTag(getFragmentTag(container.id, getItemId(position)))
    }

    fun getFragmentAtIfCurrent(position: Int): Fragment? {
        // Gives null when the fragment at this position exists but is not the one swapFragment
        // last made primary.
        return getFragmentAt(position).takeIf { mFragmentManager.primaryNavigationFragment == it }
    }

    fun putBundle(bundle: Bundle, position: Int) {
        with(getFragmentAtIfCurrent(position)) {
            if (this is BottomNavigationFragment) {
                this.onBundleUpdate(bundle)
            }
        }
    }

    abstract fun getItem(position: Int): Fragment

    fun swapFragment(position: Int): Fragment {
        val fragmentTag = getFragmentTag(container.id, getItemId(position))
        val transaction = mFragmentManager.beginTransaction()
        val currentFragment = mFragmentManager.primaryNavigationFragment
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }
        // A fragment found by its tag is reused and shown; otherwise getItem creates one, and it
        // is added under the tag so later lookups find it.
        val fragment: Fragment = mFragmentManager.findFragmentByTag(fragmentTag)?.also {
            transaction.show(it)
        } ?: let {
            (getItem(position)).also {
                transaction.add(container.id, it, fragmentTag)
            }
        }

        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        // The commit runs synchronously, so findFragmentByTag and primaryNavigationFragment see
        // the change as soon as this returns.
        transaction.commitNowAllowingStateLoss()
        return fragment
    }
}
