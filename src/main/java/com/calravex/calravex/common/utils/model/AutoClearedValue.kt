package com.calravex.calravex.common.utils.model

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Holds a value for as long as the fragment's view lives; it reads null after the view is
 * destroyed.
 */
class AutoClearedValue<T>(fragment: Fragment, private var value: T?) {

    init {
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f === fragment) {
                        value = null
                        fm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }, false)
    }

    fun get(): T? = value
}
