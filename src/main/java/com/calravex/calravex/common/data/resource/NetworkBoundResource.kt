package com.calravex.calravex.common.data.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calravex.calravex.common.AppExecutors
import retrofit2.Response

/**
 * Sends one request: LOADING, then the processed body (saved on the disk thread first) as
 * SUCCESS, or the failure as ERROR. The request starts when asLiveData is first called.
 */
abstract class NetworkBoundResource<Result, Request>(
    private val executors: AppExecutors,
    private val processResponse: (Request?) -> Result?,
) {

    private val result = MediatorLiveData<Resource<Result>>()
    private var started = false

    abstract fun createCall(): LiveData<Response<Request>>

    abstract fun saveCallResult(processedResponse: Result?)

    fun asLiveData(): LiveData<Resource<Result>> {
        if (!started) {
            started = true
            fetch()
        }
        return result
    }

    private fun fetch() {
        result.value = Resource.loading(null)
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            if (response != null && response.isSuccessful) {
                executors.diskIO().execute {
                    val processed = processResponse(response.body())
                    saveCallResult(processed)
                    executors.mainThread().execute { result.value = Resource.success(processed) }
                }
            } else {
                result.value = Resource.error(response.errorMessage(), null)
            }
        }
    }
}
