/*
 * Relays the first finished resource from a source LiveData and then stops listening to it.
 * Subclasses get onSuccess or onError before the value is published.
 */
package com.calravex.calravex.common.data.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.data.resource.Status

abstract class OneTimeResourceMediatorLiveData<T>(ld: LiveData<Resource<T>>) : MediatorLiveData<Resource<T>>() {

    init {
        addSource(ld, object : Observer<Resource<T>> {
            override fun onChanged(resource: Resource<T>?) {
                if (resource?.status == Status.SUCCESS) {
                    onSuccess(resource)
                } else if (resource?.status == Status.ERROR) {
                    onError(resource)
                }

                // Loading or null resources publish null. The first success or error is published
                // and the source is removed, so later emissions such as a refresh are ignored.
                value = if (resource != null && resource.status != Status.LOADING) {
                    removeSource(ld)
                    resource
                } else {
                    null
                }
            }
        })
    }

    abstract fun onSuccess(res: Resource<T>?)
    abstract fun onError(res: Resource<T>?)
}
