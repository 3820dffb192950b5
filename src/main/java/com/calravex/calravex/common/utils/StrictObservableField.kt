package com.calravex.calravex.common.utils

import androidx.databinding.ObservableField

/**
 * An ObservableField that always holds a value and notifies only when the new value differs
 * (by equals) from the current one.
 */
class StrictObservableField<T : Any>(value: T) : ObservableField<T>(value) {

    override fun get(): T = super.get()!!

    override fun set(value: T?) {
        if (value != null && value != super.get()) super.set(value)
    }
}
