/*
 * Receives bundles from BottomNavFragmentManager.putBundle while it is the current fragment.
 */
package com.calravex.calravex.common.fragment

import android.os.Bundle

interface BottomNavigationFragment {

    fun onBundleUpdate(bundle: Bundle)
}
