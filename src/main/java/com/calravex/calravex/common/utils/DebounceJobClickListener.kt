package com.calravex.calravex.common.utils

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes on the first click at once, then ignores clicks while a job waits out [interval] ms.
 */
abstract class DebounceJobClickListener(private val interval: Long = 1000L) : View.OnClickListener {

    private var job: Job? = null

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        if (job?.isActive == true) return
        job = GlobalScope.launch(Dispatchers.Main) { delay(interval) }
        onDebouncedClick(v)
    }
}
