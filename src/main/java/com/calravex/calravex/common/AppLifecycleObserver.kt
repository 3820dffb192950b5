/*
 * Publishes foreground and background transitions as lifecycle events in LiveData, setting
 * ON_START on start and ON_STOP on stop.
 */
package com.calravex.calravex.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver : LifecycleObserver {

    val state: MutableLiveData<Lifecycle.Event> = MutableLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // Setting value directly requires the main thread.
        state.value = Lifecycle.Event.ON_START
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        state.value = Lifecycle.Event.ON_STOP
    }
}
