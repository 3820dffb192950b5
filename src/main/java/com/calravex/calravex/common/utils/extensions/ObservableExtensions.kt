/*
 * Small helpers for data-binding ObservableFields and LiveData: defaults for null values, boolean
 * flipping, callback registration and observers that remove themselves. The one-time observers
 * wrap the caller's logic in an anonymous Observer so they can pass `this` to removeObserver.
 */
package com.calravex.calravex.common.utils.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> ObservableField<T>.get(defValue: T) = get() ?: defValue

operator fun <T> ObservableField<T>.plusAssign(newValue: T?) {
    set(newValue)
}

/**
 * A null value counts as false, so it becomes true.
 */
fun ObservableField<Boolean>.negate() = set(!(get() ?: false))

fun MutableLiveData<Boolean>.toggle(): Boolean {
    // A null value stays null, and the method then returns false.
    this.value = this.value?.not()
    return this.value ?: false
}


fun <T> ObservableField<T>.addPropertyChangeCallback(
    body: (observable: Observable?, i: Int) -> Unit
): Observable.OnPropertyChangedCallback {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) = body(sender, propertyId)
    }
    this.addOnPropertyChangedCallback(callback)
    // Returned so the caller can later hand it to removeOnPropertyChangedCallback.
    return callback
}

fun <T> LiveData<T>.oneTimeLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(it: T?) {
            observer.onChanged(it)
            // Removed after the first delivered value, so later changes never reach the observer.
            removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.oneTimeConditionLiveData(lifecycleOwner: LifecycleOwner, observer: (t: T?) -> Boolean) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(it: T?) {
            // Keeps observing until the lambda returns true for a value.
            if (observer.invoke(it)) {
                removeObserver(this)
            }
        }
    })
}

// Forms called with the receiver as first argument.
@JvmName("toggleOf")
fun toggle(liveData: MutableLiveData<Boolean>) = liveData.toggle()

@JvmName("oneTimeConditionLiveDataOf")
fun <T> oneTimeConditionLiveData(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, isDone: (t: T?) -> Boolean) =
    liveData.oneTimeConditionLiveData(lifecycleOwner, isDone)
