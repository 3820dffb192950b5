package com.calravex.calravex.common.utils.log

import timber.log.Timber

/**
 * Logging helpers that tag each message with the class of the object that logs it.
 */
object LogUtils {

    fun returnLogError(owner: Any, message: String, throwable: Throwable? = null) {
        Timber.tag(owner.javaClass.simpleName).e(throwable, message)
    }

    fun returnLogWarn(owner: Any, message: String, throwable: Throwable? = null) {
        Timber.tag(owner.javaClass.simpleName).w(throwable, message)
    }
}

fun Any.returnLogError(message: String, throwable: Throwable? = null) = LogUtils.returnLogError(this, message, throwable)

fun Any.returnLogWarn(message: String, throwable: Throwable? = null) = LogUtils.returnLogWarn(this, message, throwable)
