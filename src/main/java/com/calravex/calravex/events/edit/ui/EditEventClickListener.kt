/*
 * Callbacks the event editor raises when a field is tapped. Most pass the field's current value,
 * such as a date-time, timezone id, reminder tag, recurrence, location or tag data, so the handler
 * can open a picker seeded with it.
 */
package com.calravex.calravex.events.edit.ui

import com.calravex.calravex.events.model.db.Location
import com.calravex.recurrence.Recurrence
import org.joda.time.DateTime

interface EditEventClickListener {
    fun onStartDateClick(currentDateTime: DateTime)
    fun onEndDateClick(currentDateTime: DateTime)
    fun onStartTimeClick(currentDateTime: DateTime)
    fun onEndTimeClick(currentDateTime: DateTime)
    fun onStartTimezoneClick(currentTimezoneId: String?)
    fun onEndTimezoneClick(currentTimezoneId: String?)
    fun onReminderClick(currentTag: Int)
    /**
     * dtstart is passed together with the recurrence.
     */
    fun onRecurrenceClick(recurrence: Recurrence?, dtstart: Long)
    fun onLocationClick(currentLocation: Location?)
    fun onKeywordsClick(id: String?, calId: String?, tagStrings: List<String>?)
    fun onDynamicColorClick()
    fun onEventColorClick()
    fun onAdvancedDescriptionClick()
    fun onDeleteEventClick()
}
