/*
 * Picks an event's display colour. It first looks for a filter whose keyword matches one of the
 * event's tags, checking the optional calendar's filters before the main calendar's. With no match
 * it uses the main calendar's colour. The colour is paired with the type of source that supplied
 * it, and becomes black when none is found.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.model.DynamicColorType

class GetDynamicColorUseCase() : UseCase<GetDynamicColorUseCaseInput, Pair<String, DynamicColorType>> {
    override suspend fun onExecute(input: GetDynamicColorUseCaseInput): Pair<String, DynamicColorType> {
        val calendarInput = input.calendar
        val optionalCalendarInput = input.optionalCalendar
        val eventTagList = input.eventTagList
        val calendarTagList = calendarInput?.filters
        var color = calendarInput?.color
        var calendarColorRef = DynamicColorType.Calendar
        // A null tag list is treated as empty, which skips the filter search entirely.
        val itemTagList = eventTagList ?: emptyList()
        var queryColorResult: String? = null;
        if (itemTagList.isNotEmpty()) {
            if (optionalCalendarInput?.filters != null)
                queryColorResult = searchTag(ArrayList(optionalCalendarInput.filters), itemTagList)
            if (queryColorResult != null)
                calendarColorRef = DynamicColorType.Filter
            if (queryColorResult == null && calendarTagList != null) {
                queryColorResult = searchTag(ArrayList(calendarTagList), itemTagList)
                if (queryColorResult != null)
                    calendarColorRef = DynamicColorType.Filter
            }
        }
        // With no match the type is Calendar and the calendar's colour is kept; if the calendar is
        // null too, the colour below becomes black.
        if (queryColorResult == null) {
            calendarColorRef = DynamicColorType.Calendar;
        } else {
            color = queryColorResult
        }

        return Pair(color ?: "#000000", calendarColorRef)
    }

    // Returns the colour of the filter whose keyword matches the first found tag, or null if none match.
    private fun searchTag(tagsSorted: ArrayList<Filter>, tags: List<String>): String? {
        // Sorting by keyword is required for binarySearch; if a keyword appears twice, either
        // filter's colour may be returned.
        val sortedTagList = tagsSorted.sortedBy { it.keyword }
        var tagIndex = -1;
        for (i in tags) {
            tagIndex = sortedTagList.binarySearch(Filter(keyword = i), compareBy{ it.keyword })
            if (tagIndex > -1)
                break
        }
        return if(tagIndex > -1) sortedTagList[tagIndex].color else null
    }
}
