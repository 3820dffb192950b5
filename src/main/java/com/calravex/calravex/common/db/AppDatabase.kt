/*
 * Declares the Room database that holds thirteen entity tables at schema version 17, with one DAO
 * accessor per table area that Room implements. Callers get the single shared instance from
 * getInstance, which builds it lazily under a class lock using the application context. Right
 * after building, it checks whether the database file already exists on disk and exposes the
 * result through databaseCreated. A version change with no matching migration makes Room recreate
 * the tables empty. destroy closes and clears the shared instance, so a later getInstance builds a
 * fresh one.
 */
package com.calravex.calravex.common.db

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.calravex.calravex.activity.NotificationsDao
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.calendar.CalendarDao
import com.calravex.calravex.calendar.link.CalendarLinkDao
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.people.data.MemberDao
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.search.db.SearchHint
import com.calravex.calravex.calendar.search.db.SearchHintsDao
import com.calravex.calravex.events.EventDao
import com.calravex.calravex.events.EventLinkDao
import com.calravex.calravex.events.ReminderDao
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.EventLink
import com.calravex.calravex.events.model.db.Reminder
import com.calravex.calravex.events.rsvp.Rsvp
import com.calravex.calravex.events.rsvp.RsvpDao
import com.calravex.calravex.events.tickets.data.TicketDao
import com.calravex.calravex.events.tickets.data.entity.TicketStatus
import com.calravex.calravex.livestream.broadcast.data.db.StreamDao
import com.calravex.calravex.livestream.broadcast.domain.model.db.Stream
import com.calravex.calravex.organisations.Organisation
import com.calravex.calravex.organisations.OrganisationDao
import com.calravex.calravex.user.UserDao
import com.calravex.calravex.user.model.User

/**
 * Changing any listed entity's columns requires raising version. With the destructive fallback
 * below, a raised version that has no migration path wipes every table.
 */
@Database(entities = [(Calendar::class), (User::class), (CalendarLink::class), (Event::class), (EventLink::class), (Notification::class),
    (TicketStatus::class), (Rsvp::class), (Organisation::class), (SearchHint::class), (Reminder::class), (Member::class),
    (Stream::class)],
        version = 17)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Holds no value until setDatabaseCreated posts true. It is private, and no method in this
     * class ever posts false.
     */
    private val mIsDatabaseCreated = MutableLiveData<Boolean>()

    abstract fun calendarDao(): CalendarDao
    abstract fun userDao(): UserDao
    abstract fun calendarLinkDao(): CalendarLinkDao
    abstract fun eventDao(): EventDao
    abstract fun eventLinkDao(): EventLinkDao
    abstract fun notificationDao(): NotificationsDao
    abstract fun ticketDao(): TicketDao
    abstract fun organisationDao(): OrganisationDao
    abstract fun rsvpDao(): RsvpDao
    abstract fun searchHintsDao(): SearchHintsDao
    abstract fun reminderDao(): ReminderDao
    abstract fun memberDao(): MemberDao
    abstract fun streamDao(): StreamDao

    /**
     * Read-only view of the flag, so observers can watch it but cannot set it.
     */
    val databaseCreated: LiveData<Boolean>
        get() = mIsDatabaseCreated


    companion object {
        private var sInstance: AppDatabase? = null
        @VisibleForTesting
        val DATABASE_NAME = "calravex-db"

        /**
         * Double-checked lock: the outer null test skips locking once the instance is built, and
         * the inner test stops two threads that both saw null from each building a database.
         * Example: threads A and B both pass the outer check. A builds inside the lock. B then
         * enters, finds sInstance set and skips building, so both return A's instance.
         */
        fun getInstance(context: Context): AppDatabase {
            if (sInstance == null) {
                synchronized(AppDatabase::class.java) {
                    if (sInstance == null) {
                        // Uses the application context so the long-lived singleton does not keep
                        // whatever Activity or other context was passed in.
                        sInstance = buildDatabase(context.applicationContext)
                        sInstance!!.updateDatabaseCreated(context.applicationContext)
                    }
                }
            }
            return sInstance!!
        }

        private fun buildDatabase(appContext: Context): AppDatabase {
            // Room opens the underlying file only on first access, not when build() returns.
            return Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }

    /**
     * This is an instance method, but it acts on the shared companion instance rather than on
     * this. Afterwards getInstance builds a new database.
     */
    @VisibleForTesting
    fun destroy() {
        sInstance?.close()
        sInstance = null
    }

    /**
     * Check whether the database already exists and expose it via [databaseCreated]
     */
    private fun updateDatabaseCreated(context: Context) {
        // Runs straight after build, before any query has opened the file. On a first-ever run
        // there is no file yet and the flag stays unset. On later runs the file is found and true
        // is posted.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated()
        }
    }

    private fun setDatabaseCreated() {
        // postValue delivers the value on the main thread, so it can be called from any thread and
        // observers see it slightly later.
        mIsDatabaseCreated.postValue(true)
    }
}
