/*
 * Validates a calendar, then creates it if it has no id or updates it if it does. The checks run
 * in order: name first, then, for public calendars only, the personal flag and then the cover
 * photo, so the first rule that fails decides the exception.
 */
package com.calravex.calravex.calendar.edit.usecases

import com.calravex.calravex.calendar.CalendarRepository
import com.calravex.calravex.calendar.edit.ui.VisibilityType
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.common.usecases.UseCase

class SaveCalendarUseCase(val calendarRepository: CalendarRepository) :
    UseCase<CalendarApiModel, Unit> {
    override suspend fun onExecute(parameter: CalendarApiModel) {
        if (parameter.name.isNullOrBlank()) {
            throw NameIsMandatory()
        } else if (parameter.visibility == VisibilityType.Public.displayName) {
            val calendarModel =
                calendarRepository.getCalendarLink(parameter.calendarId.orEmpty())
            val coverPhoto = parameter.coverPhoto
            if (calendarModel?.isPersonal == true) {
                throw PublicPersonalCalendar()
            } else if (coverPhoto == null || coverPhoto.croppedUrl == "https://media.example/photos/live/placeholder_cover_image%402x.png") {
                throw PublicCoverPhotoIsMandatory()
            }
        }
        // Example: a null id with the name Work calls createCalendar, while the id abc calls
        // saveCalendar.
        if (parameter.calendarId.isNullOrBlank()) {
            calendarRepository.createCalendar(parameter)
        } else {
            calendarRepository.saveCalendar(parameter)
        }
    }
}
