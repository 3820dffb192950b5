/*
 * Backs one timezone list row, holding the zone's bindable labels and an observable selected flag.
 */
package com.calravex.calravex.events.edit.ui.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.calravex.calravex.common.utils.StrictObservableField
import org.joda.time.DateTimeZone

class TimezoneItemViewModel(application: Application) : AndroidViewModel(application) {

    val timezoneObservable = TimezoneObservable()
    var isSelected = StrictObservableField(false)

    fun initialise(timezone: DateTimeZone) {
        // Reassigning an equal zone is skipped, so labels aren't rebuilt and listeners aren't
        // notified.
        if (timezoneObservable.zone != timezone) {
            timezoneObservable.zone = timezone
        }
    }

    fun setSelected(bool: Boolean) {
        isSelected.set(bool)
    }
}
