/*
 * Turns a timezone into bindable display strings: assigning zone derives its id, short name and
 * offset label, and each derived value notifies binding separately.
 */
package com.calravex.calravex.events.edit.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toFormattedDateString
import org.joda.time.DateTimeZone

class TimezoneObservable : BaseObservable() {

    @get:Bindable
    var zone: DateTimeZone? = null
        set(value) {
            field = value
            id = field?.id

            val time = System.currentTimeMillis().toDateTime()
            // A null zone clears id, but the labels still come from the device default zone.
            val dateTimeZone = field ?: DateTimeZone.getDefault()
            val nowTime =
                    time.toFormattedDateString(
                        9,
                        dateTimeZone
                    )
            // The name key is taken at the current instant, so it can change across
            // daylight-saving transitions.
            val timezoneOffset = dateTimeZone.getNameKey(time.millis)
            shortName = timezoneOffset
            // A key starting with "GMT" stands alone; any other key gets the current local time
            // appended after " / ".
            offset =
                    if (timezoneOffset.startsWith("GMT")) timezoneOffset else "$timezoneOffset / $nowTime"
            // Generated data binding field id
            notifyPropertyChanged(9)
        }

    @get:Bindable
    var id: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var shortName: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    @get:Bindable
    var offset: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(19)
        }
}
