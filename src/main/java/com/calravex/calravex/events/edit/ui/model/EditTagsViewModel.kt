/*
 * Keeps an edited event's tag list, tag count and suggestions in step, and gathers new calendar
 * filters. initialise publishes the given tag names at once with no colour. Then, given a calendar
 * id, it loads the calendar's filters and edit permission in viewModelScope and recolours the
 * tags. Every change to tags goes through setTags, which also recomputes the count and the
 * suggestions. Filters from addTag accumulate in calendarFilters, which also supplies tag colours
 * and suggestions.
 */
package com.calravex.calravex.events.edit.ui.model

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.utils.extensions.plusAssign
import com.calravex.calravex.events.edit.ui.EditTagsContract
import com.calravex.calravex.events.edit.ui.Tag
import com.calravex.calravex.events.edit.usecases.GetCalendarFiltersUseCase
import com.calravex.calravex.events.edit.usecases.GetCalendarPermissionsUseCase
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The tags of an event being edited. A tag can also be added to the calendar's filters when the
 * user may edit the calendar; getCalendarFilters then gives the calendar's whole new filter list
 * (the calendar is saved with exactly that list), and an empty list when no filter was added.
 */
class EditTagsViewModel : ViewModel(), EditTagsContract.Model {

    override var tagFieldText = ObservableField("")
    override var isCalendarFilter = ObservableField(false)
    override var tagCount = ObservableField(0)
    override var suggestions = MutableLiveData<List<String>>()
    override val tags = MutableLiveData<List<Tag>>()
    private val calendarEditPermission = ObservableField(false)

    private var calendarFilters: List<Filter> = emptyList()
    /**
     * Set once addTag appends a filter; getCalendarFilters returns nothing until then.
     */
    private var filtersAdded = false

    override fun initialise(view: EditTagsContract.View, eventId: String?, calendarId: String?, eventTagStrings: List<String>?) {
        setTags(eventTagStrings.orEmpty().map { Tag(it, null) })
        if (calendarId == null) return
        viewModelScope.launch {
            try {
                calendarFilters = GetCalendarFiltersUseCase(calendarRepository).execute(calendarId)
                calendarEditPermission += GetCalendarPermissionsUseCase(calendarRepository)
                    .execute(calendarId)?.permissions?.canEdit ?: false
                // Tags shown before the filters arrived get their colour now; a name matching no
                // keyword stays null.
                setTags(tags.value.orEmpty().map { Tag(it.name, colorOf(it.name)) })
            } catch (e: Exception) {
                // On failure the tags keep what they had, and calendarFilters keeps whatever was
                // assigned before the throw.
                Timber.w(e, "Could not load the calendar's filters")
            }
        }
    }

    override fun addTag() {
        val name = tagFieldText.get()?.trim().orEmpty()
        if (name.isEmpty()) return
        val current = tags.value.orEmpty()
        // A duplicate name is not added twice, but the filter step below still runs for it.
        if (current.none { it.name == name }) setTags(current + Tag(name, colorOf(name)))
        if (isCalendarFilter.get() == true && calendarFilters.none { it.keyword == name }) {
            calendarFilters = calendarFilters + Filter(displayName = name, enabled = true, keyword = name)
            filtersAdded = true
        }
        tagFieldText.set("")
        // Both the field and the tick reset after every non-blank add.
        isCalendarFilter.set(false)
    }

    override fun removeTag(tag: Tag) {
        // Matches by name only; a filter already added for that name stays.
        setTags(tags.value.orEmpty().filter { it.name != tag.name })
    }

    override fun getCalendarFilters(): List<Filter> = if (filtersAdded) calendarFilters else emptyList()

    override fun getCalendarEditPermission() = calendarEditPermission

    private fun colorOf(keyword: String) = calendarFilters.firstOrNull { it.keyword == keyword }?.color

    private fun setTags(list: List<Tag>) {
        tags.value = list
        tagCount += list.size
        // The calendar's filters not yet on the event
        suggestions.value = calendarFilters.map { it.keyword }.filter { keyword -> list.none { it.name == keyword } }
    }
}
