/*
 * Holds an optional DateTime for data binding and keeps two display strings derived from it, a
 * date and a time. Setting dateTime is the only way to change those strings. Each assignment
 * notifies bindings for all three properties.
 */
package com.calravex.calravex.events.edit.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.calravex.calravex.common.utils.toFormattedDateString

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class FormattedDateTimeObservable(): BaseObservable() {
    @get:Bindable
    var dateTime: DateTime? = null
        set(value) {
            field = value

            // Formatting uses the value's own zone rather than the device default.
            val timeZone = value?.zone ?: DateTimeZone.getDefault()
            // A null dateTime clears both strings to empty.
            formattedDate = value?.let { toFormattedDateString(it, 5, timeZone) } ?: ""
            formattedTime = value?.let { toFormattedDateString(it, 1, timeZone) } ?: ""
            // binding id of dateTime
            notifyPropertyChanged(33)
        }

    @get:Bindable
    var formattedDate = ""
        /**
         * The setter is private so the strings can only follow dateTime. Their notifications fire
         * before the one for dateTime.
         */
        private set(value) {
            field = value
            // binding id of formattedDate
            notifyPropertyChanged(10)
        }

    @get:Bindable
    var formattedTime = ""
        private set(value) {
            field = value
            // binding id of formattedTime
            notifyPropertyChanged(5)
        }
}
