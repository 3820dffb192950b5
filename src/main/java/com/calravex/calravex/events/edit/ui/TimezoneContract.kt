/*
 * A timezone-picker contract. The model starts from its view and the current zone, filters through
 * query and pushes results to showTimezones as an untyped List<Any>. setSelected records the
 * choice, and isLoading can be observed.
 */
package com.calravex.calravex.events.edit.ui

import androidx.databinding.ObservableField
import com.calravex.calravex.events.edit.ui.model.TimezoneObservable
import org.joda.time.DateTimeZone

class TimezoneContract {
    interface Model {
        var selectedTimezone: TimezoneObservable
        var timezoneList: List<Any>
        val isLoading: ObservableField<Boolean>
        fun initialise(view: View, timezone: DateTimeZone)
        fun query(queryString: String)
        fun setSelected(timezone: DateTimeZone)
    }

    interface View {
        fun showTimezones(newTimezones: List<Any>)
    }

}
