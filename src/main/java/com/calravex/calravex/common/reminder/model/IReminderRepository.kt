/*
 * Declares reading upcoming reminders, and reading or deleting one event's stored reminders. The
 * per-event read may return null.
 */
package com.calravex.calravex.common.reminder.model

import com.calravex.calravex.events.model.db.Reminder

interface IReminderRepository {

    fun getNextReminders(): List<Reminder>

    fun getDbReminders(eventId: String): List<Reminder>?

    fun deleteReminders(eventId: String)

}
