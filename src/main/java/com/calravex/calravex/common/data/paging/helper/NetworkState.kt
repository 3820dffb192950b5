/*
 * Describes a paged list's loading state. The three shared constants cover the non-failing states,
 * and error() builds each failure.
 */
package com.calravex.calravex.common.data.paging.helper

/**
 * State of a paged list's network loading.
 */
data class NetworkState(val status: Status, val msg: String? = null, val code: Int? = null) {

    enum class Status { RUNNING, SUCCESS, UPDATED, FAILED }

    companion object {
        val LOADING = NetworkState(Status.RUNNING)
        val LOADED = NetworkState(Status.SUCCESS)
        val UPDATED = NetworkState(Status.UPDATED)

        /**
         * Only FAILED states carry msg and code, and both may still be null.
         */
        fun error(msg: String?, code: Int? = null) = NetworkState(Status.FAILED, msg, code)
    }
}
