/*
 * Pairs a tag-editing model with its view. The model is set up once through initialise, then
 * exposes bindable text, count and filter flags, plus live lists of tags and suggestions.
 */
package com.calravex.calravex.events.edit.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.calravex.calravex.calendar.model.Filter

class EditTagsContract {
    interface Model {
        var tagFieldText: ObservableField<String>
        var isCalendarFilter: ObservableField<Boolean>
        var tagCount: ObservableField<Int>
        var suggestions: MutableLiveData<List<String>>
        /**
         * The event and calendar ids may be null, and the existing tag strings default to null.
         */
        fun initialise(view: View, eventId: String?, calendarId: String?, eventTagStrings: List<String>? = null)
        fun addTag()
        fun removeTag(tag: Tag)
        fun getCalendarFilters(): List<Filter>?
        val tags: MutableLiveData<List<Tag>>?
        fun getCalendarEditPermission(): ObservableField<Boolean>
    }

    /**
     * The view side declares no callbacks.
     */
    interface View {
    }
}
