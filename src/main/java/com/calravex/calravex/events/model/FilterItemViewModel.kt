/*
 * Mirrors one Filter into observable fields for a data-bound row; setupFilter copies its values
 * only when given a different filter.
 */
package com.calravex.calravex.events.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.calravex.calravex.calendar.model.Filter

class FilterItemViewModel(application: Application) : AndroidViewModel(application) {

    var displayName = ObservableField<String>()
    var color = ObservableField<String>()
    var enabled = ObservableField<Boolean>()
    var keyword = ObservableField<String>()
    var hasBg = ObservableField<Boolean>(true)
    var isSelected = ObservableField<Boolean>(false)

    private var filter: Filter? = null

    fun setupFilter(fltr: Filter) {
        // Binding an equal filter again changes nothing, so fields such as enabled keep any change
        // made since the last copy.
        if (filter == null || filter != fltr) {
            filter = fltr
            keyword.set(filter?.keyword ?: "")
            displayName.set(filter?.displayName ?: "")
            // A missing or blank color becomes fully transparent ARGB rather than an empty string.
            color.set(
                if (filter?.color?.isNotBlank() == true) filter!!.color else "#00000000"
            )
            enabled.set(filter?.enabled ?: false)
            // hasBg is false only when the keyword is exactly the empty string.
            hasBg.set(filter?.keyword != "")
        }
    }
}
