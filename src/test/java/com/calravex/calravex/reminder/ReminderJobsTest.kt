/*
 * Checks how an event reminder set on Host.server becomes an exact alarm and then a notification.
 * followedEvent signs in a new user following a new calendar whose one event starts an hour after
 * start. setReminder and deleteEvent call the server's HTTP endpoints as the owner or the user.
 * sync enqueues ForcedEventsSyncWorker for the calendar. The tests then wait on the shadow
 * AlarmManager for the single alarm expected at each step, or on the scheduler's unique work when
 * no reminder is set. Every expected trigger time is computed from start.
 */
package com.calravex.calravex.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calravex.calravex.activity.FeedTesting.openMain
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.reminder.ReminderHelper
import com.calravex.calravex.common.reminder.ReminderScheduler
import com.calravex.calravex.common.reminder.receiver.NotificationPublisher
import com.calravex.calravex.events.ForcedEventsSyncWorker
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.events.freshApp
import com.calravex.calravex.main.activities.SplashActivity
import com.calravex.calravex.start.Host
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Event reminders as a new user meets them: a followed calendar's event with a reminder set by its
 * owner, synced into the app (as the "deltas" push syncs it), scheduled by ReminderScheduler
 * through onRemindersSynced, and shown when the alarm fires.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReminderJobsTest {

    @Before
    fun setUp() {
        // freshApp runs before every test, so each test starts the app anew.
        freshApp()
    }

    private val server get() = Host.server
    private val host = Host()
    private val app get() = ApplicationProvider.getApplicationContext<BaseApp>()
    /**
     * A getter, so it shadows the AlarmManager of the current application.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * These three are set only by followedEvent, so every test must call it before the helpers
     * that read them.
     */
    private lateinit var calendarId: String
    private lateinit var ownerId: String
    private lateinit var userId: String
    /**
     * Truncating to seconds removes any fraction of a second that toString could carry and the
     * expected trigger times would then depend on. For example, an event at start with a
     * 600-second reminder is expected at exactly start minus 10 minutes, in epoch millis.
     */
    private val start = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS)

    /** A new user following a calendar with one event an hour ahead; returns the event's id. */
    private fun followedEvent(name: String): String {
        // nanoTime makes each email new, so each test gets its own user, owner and calendar on the
        // server.
        val email = "reminders-${System.nanoTime()}@example.org"
        Host.signIn(email)
        userId = server.userIdByEmail(email)
        ownerId = server.addUser("owner-$email", "secret1", "Olive Owner")
        calendarId = server.addCalendar(ownerId, "Club of $email", "public")
        server.follow(userId, calendarId)
        return server.addEvent(calendarId, ownerId, name, start.toString(), start.plus(1, ChronoUnit.HOURS).toString())
    }

    /** The owner sets the event's reminder, fireInterval seconds before it starts (POST /reminder); or the user a personal one. */
    private fun setReminder(eventId: String, fireIntervalSeconds: Int, personal: Boolean = false) {
        // fireInterval is in seconds before the event starts. isPersonal decides whose login token
        // is sent below.
        val body = """{"eventId":"$eventId","isPersonal":$personal,"fireInterval":$fireIntervalSeconds,"status":true}"""
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/reminder")
            .header("login-token", server.loginToken(if (personal) userId else ownerId))
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().use {
            // check throws with the server's response body when the call fails, so a failed setup
            // shows the server's message.
            check(it.isSuccessful) { it.body()!!.string() }
        }
    }

    /** The owner deletes the event (DELETE /event). */
    private fun deleteEvent(eventId: String) {
        // The delete names both the event and its calendar as query parameters and is sent as the
        // owner.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/event?eventId=$eventId&calendarId=$calendarId")
            .header("login-token", server.loginToken(ownerId)).delete().build()).execute().use {
            check(it.isSuccessful) { it.body()!!.string() }
        }
    }

    /** A second event of the calendar, an hour after the first. */
    private fun laterEvent(name: String) = server.addEvent(calendarId, ownerId, name,
        start.plus(1, ChronoUnit.HOURS).toString(), start.plus(2, ChronoUnit.HOURS).toString())

    private fun sync() = ForcedEventsSyncWorker.enqueue(calendarId, true)

    /**
     * .get() blocks until WorkManager returns the runs of the scheduler's unique work.
     */
    private fun schedulerRuns() = WorkManager.getInstance(app)
        .getWorkInfosForUniqueWork(ReminderScheduler.REMINDER_SCHEDULER_WORK_ID).get()

    @Test
    fun reminderTenMinutesBeforeAnEventAnHourAheadGivesOneAlarmFiftyMinutesAhead() {
        val eventId = followedEvent("Team call")
        setReminder(eventId, 600)

        sync()

        // singleOrNull is null for zero alarms as well as for several, so runUntil waits for
        // exactly one.
        val alarm = host.runUntil(30_000) { alarmManager.scheduledAlarms.singleOrNull() }
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(start.minus(10, ChronoUnit.MINUTES).toEpochMilli(), alarm.triggerAtTime)
        // The alarm's PendingIntent carries the reminders as a string extra, which parseReminders
        // turns back into a list holding one reminder.
        val carried = ReminderHelper(app).parseReminders(
            shadowOf(alarm.operation).savedIntent.getStringExtra(NotificationPublisher.KEY_REMINDERS))
        assertEquals("Team call starts in 10 minutes", carried.single().text)
    }

    @Test
    fun firingTheAlarmPostsTheEventsReminderWhoseTapOpensTheApp() {
        val eventId = followedEvent("Pottery class")
        setReminder(eventId, 600)
        sync()
        val alarm = host.runUntil(30_000) { alarmManager.scheduledAlarms.singleOrNull() }

        // Fires the alarm as its time would, then lets the notification be posted.
        alarmManager.fireAlarm(alarm)
        host.settle(200)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = notifications.allNotifications.single()
        assertEquals("Pottery class starts in 10 minutes", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(ReminderHelper.NOTIFICATION_CHANNEL_NAME, posted.channelId)
        val tap = shadowOf(posted.contentIntent).savedIntent
        // Tapping the notification starts SplashActivity.
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun aChangedReminderReplacesThePreviousAlarm() {
        val eventId = followedEvent("Book club")
        setReminder(eventId, 600)
        sync()
        host.runUntil(30_000) { alarmManager.scheduledAlarms.singleOrNull() }

        setReminder(eventId, 1200)
        sync()

        // The 1200-second reminder puts the alarm at start minus 20 minutes. The wait ends only
        // once that is the single alarm.
        val alarm = host.runUntil(30_000) {
            alarmManager.scheduledAlarms.singleOrNull()
                ?.takeIf { it.triggerAtTime == start.minus(20, ChronoUnit.MINUTES).toEpochMilli() }
        }
        host.settle(1_500)
        // After a further settle the list must still hold only that alarm, so the 10-minute alarm
        // has not come back.
        assertEquals(listOf(alarm), alarmManager.scheduledAlarms)
    }

    @Test
    fun myEarlierPersonalReminderLeavesTheAlarmForTheNextEventsReminder() {
        val mine = followedEvent("Yoga")
        setReminder(mine, 600, personal = true)
        setReminder(laterEvent("Pilates"), 600)

        sync()

        // The user's personal 600-second reminder on the first event gives no alarm here. The
        // single alarm is the owner's reminder on Pilates, at start plus 1 hour minus 10 minutes,
        // which is start plus 50 minutes.
        val alarm = host.runUntil(30_000) { alarmManager.scheduledAlarms.singleOrNull() }
        assertEquals(start.plus(50, ChronoUnit.MINUTES).toEpochMilli(), alarm.triggerAtTime)
    }

    @Test
    fun anEventTheOwnerDeletesLosesItsReminderAndTheNextEventsReminderIsSet() {
        val cancelled = followedEvent("Cancelled talk")
        setReminder(cancelled, 600)
        setReminder(laterEvent("Next talk"), 600)
        sync()
        // Waits until the first event's alarm, at start minus 10 minutes, is in place before the
        // deletion.
        host.runUntil(30_000) { alarmManager.scheduledAlarms.singleOrNull()?.takeIf { it.triggerAtTime == start.minus(10, ChronoUnit.MINUTES).toEpochMilli() } }

        // The user has the event open (its calendar's realtime channel joined) when the owner deletes it.
        host.openMain(userId)
        // Counts the channel authorisation requests made so far. A new one after the details
        // screen opens shows that it joined the calendar's channel.
        val joined = server.requests().count { it == "POST /authoriser/pusher" }
        Robolectric.buildActivity(EventDetailsActivity::class.java, Intent(app, EventDetailsActivity::class.java)
            .putExtra(EventDetailsActivity.CALENDAR_ID_EXTRA, calendarId)
            .putExtra(EventDetailsActivity.EVENT_ID_EXTRA, cancelled)).setup()
        host.runUntil(20_000) { if (server.requests().count { it == "POST /authoriser/pusher" } > joined) Unit else null }
        host.settle(1_000)

        deleteEvent(cancelled)

        // No sync is enqueued after the delete, so the alarm can only move to the next event's
        // reminder, at start plus 50 minutes, through the joined channel.
        host.runUntil(30_000) { alarmManager.scheduledAlarms.singleOrNull()?.takeIf { it.triggerAtTime == start.plus(50, ChronoUnit.MINUTES).toEpochMilli() } }
    }

    @Test
    fun withNoRemindersThereIsNoAlarmAndTheSchedulerSucceeds() {
        followedEvent("Quiet evening")

        sync()

        // Waits until the scheduler has run at least once and every run has finished. It must then
        // have run once, succeeded and set no alarm.
        val runs = host.runUntil(30_000) { schedulerRuns().takeIf { r -> r.isNotEmpty() && r.all { it.state.isFinished } } }
        assertEquals(WorkInfo.State.SUCCEEDED, runs.single().state)
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }
}
