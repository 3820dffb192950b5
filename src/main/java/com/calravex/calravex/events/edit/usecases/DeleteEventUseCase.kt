/*
 * Deletes an event by id, then the reminders stored under that id. The reminders are removed only
 * if the event deletion returns without throwing.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.common.reminder.model.IReminderRepository
import com.calravex.calravex.common.usecases.CompletableUseCase
import com.calravex.calravex.events.IEventRepository

class DeleteEventUseCase(
    private val eventRepository: IEventRepository,
    private val reminderRepository: IReminderRepository
) : CompletableUseCase<String> {
    override suspend fun onExecute(parameter: String) {
        eventRepository.deleteEvent(parameter)
        reminderRepository.deleteReminders(parameter)
    }
}
