/*
 * Implements the reminder repository. Upcoming reminders come from the event repository, while
 * per-event reminders are read and deleted through the app database's reminder DAO. The event
 * repository defaults to getEventRepository() but can be supplied through the constructor.
 */
package com.calravex.calravex.common.reminder.model

import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.common.dependencies.getEventRepository
import com.calravex.calravex.events.EventRepository
import com.calravex.calravex.events.model.db.Reminder

import timber.log.Timber

class ReminderRepository(application: BaseApp, private val eventRepo: EventRepository = getEventRepository()) :
    IReminderRepository {

    private val db: AppDatabase = application.database


    /**
     * Only non-personal reminders are returned, exactly as the event repository supplies them. The
     * list is logged first.
     */
    override fun getNextReminders(): List<Reminder> {
        val reminders = eventRepo.getNextNonPersonalReminders()
        Timber.d("REMINDR: I received the following reminders from DB: $reminders \n")
        return reminders
    }

    override fun getDbReminders(eventId: String): List<Reminder>? {
        return db.reminderDao().getEventReminders(eventId)
    }

    override fun deleteReminders(eventId: String){
        db.reminderDao().deleteEventReminders(eventId)
    }


}
