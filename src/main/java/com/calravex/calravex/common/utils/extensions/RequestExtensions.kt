/*
 * Adapts Retrofit's Callback to two lambdas and supplies a default error handler that logs the
 * failure.
 */
package com.calravex.calravex.common.utils.extensions

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

fun <T> Call<T>.enqueue(
successCallback: (response: Response<T>, body: T?) -> Unit,
errorCallback: (error: Pair<Response<T>?, Throwable>) -> Unit
) = enqueue(object : Callback<T> {
    // Failures without an HTTP response pass null as the pair's first element.
    override fun onFailure(call: Call<T>, t: Throwable) = errorCallback(null to t)

    override fun onResponse(call: Call<T>, response: Response<T>) {

        if (response.isSuccessful) {
            val body = response.body()

            successCallback(response, body)

        } else {
            // Non-2xx responses reach the error path with a bare Throwable, and the body is not
            // read.
            errorCallback(response to Throwable())
        }
    }
})

fun createDefaultErrorHandle(action: (() -> Unit)? = null):
(error: Pair<Response<ResponseBody>?, Throwable>) -> Unit = {
    Timber.e(it.second, "Failed call ${it.first}")
    action?.invoke()
}
