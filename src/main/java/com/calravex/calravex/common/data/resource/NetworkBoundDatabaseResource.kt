package com.calravex.calravex.common.data.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calravex.calravex.common.AppExecutors
import retrofit2.Response

/**
 * The database is the source of truth: its value comes first; if shouldFetch says so the request
 * runs, its body is saved on the disk thread and the database is read again as SUCCESS. A failed
 * request gives ERROR with the database value. The work starts when asLiveData is first called.
 */
abstract class NetworkBoundDatabaseResource<Result, Request>(private val executors: AppExecutors) {

    private val result = MediatorLiveData<Resource<Result>>()
    private var started = false

    abstract fun saveCallResult(processedResponse: Request?)

    abstract fun createCall(): LiveData<Response<Request>>

    abstract fun shouldFetch(data: Result?): Boolean

    abstract fun loadFromDb(): LiveData<Result>

    fun asLiveData(): LiveData<Resource<Result>> {
        if (!started) {
            started = true
            load()
        }
        return result
    }

    private fun load() {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { newData -> result.value = Resource.success(newData) }
            }
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<Result>) {
        val apiResponse = createCall()
        // The database value shows while the request runs.
        result.addSource(dbSource) { newData -> result.value = Resource.loading(newData) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            if (response != null && response.isSuccessful) {
                executors.diskIO().execute {
                    saveCallResult(response.body())
                    executors.mainThread().execute {
                        // A fresh load, so the saved rows are read.
                        result.addSource(loadFromDb()) { newData -> result.value = Resource.success(newData) }
                    }
                }
            } else {
                val message = response.errorMessage()
                result.addSource(dbSource) { newData -> result.value = Resource.error(message, newData) }
            }
        }
    }
}
