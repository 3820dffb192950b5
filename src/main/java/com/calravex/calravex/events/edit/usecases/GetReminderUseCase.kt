/*
 * Looks up database reminders for the given string through the reminder repository, as the
 * onExecute step of the generic UseCase, and may return null.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.common.reminder.model.IReminderRepository
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.model.db.Reminder

class GetReminderUseCase(private val reminderRepository: IReminderRepository): UseCase<String, List<Reminder>?> {
    override suspend fun onExecute(parameter: String): List<Reminder>? {
        return reminderRepository.getDbReminders(parameter)
    }
}
