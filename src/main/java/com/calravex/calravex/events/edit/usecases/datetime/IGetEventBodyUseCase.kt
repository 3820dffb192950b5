/*
 * Contract for building the save request body from the edit form's fields. GetEventBodyUseCase
 * returns null when there is neither an event to edit nor a calendar id to create in.
 * allOccurrences decides whether an edited event keeps its parentId.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.events.edit.data.model.EventBodyApiModel
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.Location
import org.joda.time.DateTime

interface IGetEventBodyUseCase {
    fun execute(
        allOccurrences: Boolean,
        event: Event?,
        eventName: String,
        calendarId: String?,
        isAllDayEvent: Boolean?,
        startDateTime: DateTime?,
        endDateTime: DateTime?,
        startTimezoneId: String?,
        endTimezoneId: String?,
        location: Location?,
        selectedColor: String?,
        selectedColorType: String?,
        eventTagStrings: List<String>?,
        recurrenceString: String?,
        advancedDescriptionElements: List<EditAdvancedDescriptionViewType>
    ): EventBodyApiModel?
}
