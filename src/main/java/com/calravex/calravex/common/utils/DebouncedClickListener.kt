package com.calravex.calravex.common.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes on a click only when the last passed click is at least [minInterval] ms old.
 */
abstract class DebouncedClickListener(private val minInterval: Long = 600L) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < minInterval) return
        lastClickTime = now
        onDebouncedClick(v)
    }
}
