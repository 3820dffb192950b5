package com.calravex.calravex.common.data.resource

import retrofit2.Response

/**
 * The error text of a failed response: its body if it has one, else its status message.
 */
internal fun Response<*>?.errorMessage(): String {
    if (this == null) return "No response"
    val body = errorBody()?.string()
    return if (body.isNullOrBlank()) message() else body
}
