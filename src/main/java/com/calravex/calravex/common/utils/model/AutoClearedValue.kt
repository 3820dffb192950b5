package com.calravex.calravex.common.utils.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Holds a value for as long as the fragment's view lives; it reads null after the view is
 * destroyed. It may be made with the fragment itself, before the fragment has a manager or a view.
 */
class AutoClearedValue<T>(fragment: Fragment, private var value: T?) {

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever(object : Observer<LifecycleOwner?> {
            override fun onChanged(owner: LifecycleOwner?) {
                owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        value = null
                        fragment.viewLifecycleOwnerLiveData.removeObserver(this)
                    }
                })
            }
        })
    }

    fun get(): T? = value
}
