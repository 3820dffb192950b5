/*
 * Turns a database LiveData into a LiveData of Resource. It first emits LOADING with no data, then
 * one result for each value the query emits. Subclasses supply the query and the success test.
 */
package com.calravex.calravex.common.data.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calravex.calravex.common.AppExecutors

/**
 * Follows a database query: each value is SUCCESS when isSuccessful accepts it, else ERROR.
 */
abstract class DatabaseResource<T>(executors: AppExecutors) {

    private val result = MediatorLiveData<Resource<T>>()
    private var started = false

    abstract fun loadFromDb(): LiveData<T>

    abstract fun isSuccessful(data: T?): Boolean

    fun asLiveData(): LiveData<Resource<T>> {
        // Later calls return the same MediatorLiveData without adding the query again or resetting
        // it to LOADING. Setting value requires the main thread.
        if (!started) {
            started = true
            result.value = Resource.loading(null)
            result.addSource(loadFromDb()) { data ->
                result.value = if (isSuccessful(data)) Resource.success(data) else Resource.error("No data found in the database", data)
            }
        }
        return result
    }
}
