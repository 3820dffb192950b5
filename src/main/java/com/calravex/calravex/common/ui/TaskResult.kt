package com.calravex.calravex.common.ui

import timber.log.Timber

/**
 * Outcome of a user action: success, a failure with a message to show, or nothing to show.
 */
sealed class TaskResult(val message: String?) {
    object Success : TaskResult(null)
    object Ignore : TaskResult(null)
    class Fail(message: String) : TaskResult(message)

    companion object {
        fun success(): TaskResult = Success

        fun fail(message: String): TaskResult = Fail(message)

        // The reason is only logged: an ignored result shows nothing.
        fun ignore(reason: String): TaskResult = Ignore.also { Timber.d(reason) }
    }
}
