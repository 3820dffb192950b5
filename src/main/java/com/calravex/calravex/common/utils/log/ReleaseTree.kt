/*
 * Timber tree for release builds that writes only WARN and above to logcat, with any stack trace
 * logged as a second entry.
 */
package com.calravex.calravex.common.utils.log

import android.util.Log
import timber.log.Timber

/**
 * Release logging: warnings and errors only.
 */
class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) return
        // Untagged messages get a fixed tag.
        Log.println(priority, tag ?: "calravex", message)
        t?.let { Log.println(priority, tag ?: "calravex", Log.getStackTraceString(it)) }
    }
}
