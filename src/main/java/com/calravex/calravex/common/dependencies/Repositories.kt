/*
 * Holds the app's shared repository instances as package-level properties and builds them all in
 * one call to initRepos, which takes the BaseApp. Each property uses a notNull delegate, so
 * reading one before initRepos has assigned it throws IllegalStateException. Inside initRepos, the
 * calendar and event repositories share a single listener that requeues reminder scheduling
 * whenever reminders are synced.
 */
package com.calravex.calravex.common.dependencies

import androidx.work.ExistingWorkPolicy

import com.calravex.calravex.activity.NotificationRepository
import com.calravex.calravex.calendar.CalendarRepository
import com.calravex.calravex.calendar.invite.data.PeopleInviteRepository
import com.calravex.calravex.calendar.people.data.MemberRepository
import com.calravex.calravex.calendar.search.db.SearchHintRepository
import com.calravex.calravex.chat.ChatRepository
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.DbChangedListener
import com.calravex.calravex.common.FileRepository
import com.calravex.calravex.common.reminder.enqueueReminderScheduler
import com.calravex.calravex.common.reminder.model.ReminderRepository
import com.calravex.calravex.events.EventRepository
import com.calravex.calravex.events.S3Repository
import com.calravex.calravex.events.rsvp.RsvpRepository
import com.calravex.calravex.events.tickets.data.TicketsRepository
import com.calravex.calravex.livestream.broadcast.data.StreamRepository
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.main.repositories.LocationRepository
import com.calravex.calravex.main.repositories.SharedPreferencesRepository
import com.calravex.calravex.organisations.OrganisationRepository
import com.calravex.calravex.user.UserRepository

import kotlin.properties.Delegates

import timber.log.Timber

/**
 * These delegates have no default value, so initRepos must run before any code reads a repository;
 * after that, the same instance is returned to every caller until it is reassigned.
 */
var organisationRepository: OrganisationRepository by Delegates.notNull()
var notificationsRepository: NotificationRepository by Delegates.notNull()
var calendarRepository: CalendarRepository by Delegates.notNull()
var memberRepository: MemberRepository by Delegates.notNull()
var eventRepository: EventRepository by Delegates.notNull()
var reminderRepository: ReminderRepository by Delegates.notNull()
var userRepository: UserRepository by Delegates.notNull()
var chatRepository: ChatRepository by Delegates.notNull()
var peopleInviteRepository: PeopleInviteRepository by Delegates.notNull()
var ticketsRepository: TicketsRepository by Delegates.notNull()
var rsvpRepository: RsvpRepository by Delegates.notNull()
var locationRepository: LocationRepository by Delegates.notNull()
var fileRepository: FileRepository by Delegates.notNull()
var s3Repository: S3Repository by Delegates.notNull()
var sharedPreferencesRepository: SharedPreferencesRepository by Delegates.notNull()
var searchHintRepository: SearchHintRepository by Delegates.notNull()
var streamRepository: StreamRepository by Delegates.notNull()

fun initRepos(app: BaseApp) {
    // A single listener instance is handed to both CalendarRepository and EventRepository, so a
    // reminder sync reported by either one ends up at the same scheduling call.
    val calendarsDbChangedListener = object : DbChangedListener {
        override fun onRemindersSynced() {
            Timber.d("\n \n REMINDR: onRemindersSynced called!")
            // The REPLACE policy is passed on to the scheduler, so a new sync replaces a matching
            // scheduling request that is still pending instead of keeping the old one.
            enqueueReminderScheduler(ExistingWorkPolicy.REPLACE)
        }
    }
    calendarRepository = CalendarRepository(app, dbChangedListener = calendarsDbChangedListener)
    organisationRepository = OrganisationRepository(app)
    notificationsRepository = NotificationRepository(app)
    memberRepository = MemberRepository(app)
    userRepository = UserRepository(app, db = app.database, userApi = userApi)
    eventRepository = EventRepository(app)
    // EventRepository receives the shared listener through a setter after it is built, not through
    // its constructor like CalendarRepository.
    eventRepository.setDbChangedListener(calendarsDbChangedListener)
    reminderRepository = ReminderRepository(app)
    peopleInviteRepository = PeopleInviteRepository()
    ticketsRepository = TicketsRepository.getInstance(app)
    // This line must come after userRepository is assigned, because reading that property any
    // earlier would throw from its notNull delegate.
    chatRepository = ChatRepository(userRepository, chatApi, chatNotificationsApi)
    rsvpRepository = RsvpRepository(app)
    locationRepository = LocationRepository(app)
    fileRepository = FileRepository(app.applicationContext)
    s3Repository = S3Repository(s3Api)
    sharedPreferencesRepository = SharedPreferencesRepository(app)
    searchHintRepository = SearchHintRepository(app.database)
    // LiveStreamEngine is passed by name as a single object rather than constructed here, and the
    // stream DAO comes from the same app database that the search hint and user repositories use.
    streamRepository = StreamRepository(streamApi, app.database.streamDao(), LiveStreamEngine)
}
