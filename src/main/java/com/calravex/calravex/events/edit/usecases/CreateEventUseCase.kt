/*
 * Creates an event from a request body, then saves a reminder for it and, when given, the
 * calendar's filters. It returns the created event as its database model. A missing body or a
 * blank name throws before any repository call.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.IEventRepository
import com.calravex.calravex.events.edit.data.model.SaveReminderRequestBody
import com.calravex.calravex.events.model.db.Event

class CreateEventUseCase(
    val eventRepository: IEventRepository,
    val calendarRepository: ICalendarRepository
) : UseCase<CreateEventUseCaseInput, Event?> {
    override suspend fun onExecute(parameter: CreateEventUseCaseInput): Event? {
        val eventToCreate = parameter.reqBody ?: throw RequestBodyIsNull()
        val reminderFireInterval = parameter.reminderFireInterval
        if (eventToCreate.name.isNullOrBlank())
            throw NameIsMandatory()

        val createdEvent = eventRepository.createEvent(eventToCreate)
        // If the repository returns no event, the id already on the request body is used instead,
        // so a reminder can still be saved.
        val eventId = createdEvent?.eventId ?: eventToCreate.eventId
        // A master id is set only when an event was returned and its request has a non-blank
        // repeating rule.
        val masterEventId = if (createdEvent == null || eventToCreate.repeatingRule.isNullOrBlank()) null
            else createdEvent.eventId
        if (eventId != null) {
            eventRepository.saveReminder(
                SaveReminderRequestBody(
                    fireInterval = reminderFireInterval,
                    eventId = eventId,
                    masterEventId = masterEventId
                )
            )
        }
        if (!parameter.calendarFilters.isNullOrEmpty())
            calendarRepository.saveCalendarFilters(
                eventToCreate.calendarId,
                parameter.calendarFilters
            )
        return createdEvent?.toDbModel() ?: null
    }
}
