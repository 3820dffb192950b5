/*
 * Forwards a settings update for one calendar to the repository; execute suspends, so it must run
 * inside a coroutine.
 */
package com.calravex.calravex.calendar.detail

import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.calendar.model.CalendarSettings

class UpdateCalendarSettingsUseCase(private val calendarRepository: ICalendarRepository) {

    suspend fun execute(calendarId: String, settings: CalendarSettings) = calendarRepository.updateCalendarSettings(calendarId, settings)
}
