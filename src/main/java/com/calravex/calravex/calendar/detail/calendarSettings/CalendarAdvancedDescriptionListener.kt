/*
 * Receives the two row actions from the calendar description list: a settings change and a chat
 * button tap.
 */
package com.calravex.calravex.calendar.detail.calendarSettings

import com.calravex.calravex.calendar.model.CalendarSettings

interface CalendarAdvancedDescriptionListener {

    fun onCalendarSettingsChange(calendarId: String, settings: CalendarSettings)

    fun onChatButtonClick(calendarId: String)
}
