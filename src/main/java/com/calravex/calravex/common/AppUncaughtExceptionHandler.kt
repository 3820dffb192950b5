/*
 * Logs UnknownHostException and stops there; any other throwable goes to the previous default
 * handler.
 */
package com.calravex.calravex.common

import java.net.UnknownHostException
import timber.log.Timber

class AppUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction; when it is null, exceptions other than network ones are silently
     * ignored.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e is UnknownHostException) {
            Timber.e(e, "Uncaught exception: " + e.cause + " " + e.message)
        } else {
            // call the default handler
            defaultHandler?.uncaughtException(t, e)
        }
    }
}
