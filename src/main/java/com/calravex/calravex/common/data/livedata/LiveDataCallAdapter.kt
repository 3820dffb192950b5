/*
 * Adapts a Retrofit call into LiveData that enqueues the request the first time it becomes active
 * and posts the result as a Response.
 */
package com.calravex.calravex.common.data.livedata

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<Response<R>>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<Response<R>> {
        return object : LiveData<Response<R>>() {
            internal var started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // onActive runs each time observers return after there were none, so the flag lets
                // only the first activation enqueue the call; later activations keep the value
                // already posted.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(response)
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            // A network or conversion failure becomes an error Response with code
                            // 500 whose body is the throwable's message, or empty when it has
                            // none.
                            val response = Response.error<R>(500, ResponseBody.create(null, throwable.message.orEmpty()))
                            postValue(response)
                            Timber.w(throwable, "Error on live data retrofit call ${call.request()}")
                        }
                    })
                }
            }
        }
    }
}
