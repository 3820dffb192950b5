/*
 * Checks an event request, saves the event, then records a reminder for it and stores calendar
 * filters when there are any. Both checks run before any repository write, so a rejected request
 * saves nothing, and the later writes use the event save's result.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.IEventRepository
import com.calravex.calravex.events.edit.data.model.SaveReminderRequestBody
import com.calravex.calravex.events.model.db.Event

class SaveEventUseCase(val eventRepository: IEventRepository, val calendarRepository: ICalendarRepository) :
    UseCase<SaveEventUseCaseInput, Event?> {


    override suspend fun onExecute(parameter: SaveEventUseCaseInput): Event? {
        val reqBody = parameter.reqBody ?: throw RequestBodyIsNull()
        val reminderFireInterval = parameter.reminderFireInterval

        if (reqBody.name.isNullOrBlank()) throw NameIsMandatory()

        val result = eventRepository.saveEvent(reqBody)
        // fall back to the request's event id when the saved event has none
        val eventId = result?.eventId ?: reqBody.eventId
        // The reminder is skipped when neither the saved event nor the request carries an id.
        if(eventId != null) {
            eventRepository.saveReminder(
                SaveReminderRequestBody(
                    null,
                    false,
                    reminderFireInterval,
                    false,
                    eventId,
                    reqBody.parentId,
                )
            )
        }
        // Filters are saved under the request's calendar id, and only when the list is non-empty.
        if (!parameter.calendarFilters.isNullOrEmpty()) {
            calendarRepository.saveCalendarFilters(reqBody.calendarId, parameter.calendarFilters)
        }
        return result?.toDbModel()
    }
}
