/*
 * Feeds data-only push messages straight into the messaging service that the app's manifest
 * registers, then checks what follows. A push with a title and body posts one notification. Its
 * tap starts MainActivity and then EventDetailsActivity for the pushed ids. A silent push brings a
 * new event into the open events list and the local database, and posts nothing. Each test first
 * builds its users, calendar and events on Host.server, because the service reads from there.
 * receive is the only path into the service, and host.next and host.runUntil follow the activities
 * and screens that result.
 */
package com.calravex.calravex.main

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.activity.FeedTesting.otherUser
import com.calravex.calravex.activity.FeedTesting.signIn
import com.calravex.calravex.activity.FeedTesting.unique
import com.calravex.calravex.calendar.detail.DetailedCalendar
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.events.list.EventsFragment
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push as Firebase Cloud Messaging hands it to the app's messaging service (the stand-in server
 * sends none): its notification, and the screen its tap opens.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    /**
     * Host.server is read once for each instance. JUnit builds a new instance for every test, so
     * each test also gets its own Host.
     */
    private val server = Host.server
    private val host = Host()
    /**
     * A getter, so every use fetches the current Application context rather than keeping one.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun eventChangePushPostsANotificationWhoseTapOpensTheEventsDetails() {
        // The signed-in user follows the owner's public calendar before the push arrives, so the
        // event and calendar ids in the push belong to a calendar this user follows.
        val me = signIn("Pia Pushed")
        val owner = otherUser("Olaf Owner")
        val calendar = server.addCalendar(owner, unique("Garden Club "), "public")
        server.follow(me, calendar)
        val event = server.addEvent(calendar, owner, "Seed swap", "2031-04-01T10:00:00.000Z", "2031-04-01T12:00:00.000Z")

        // Every value is a string, as RemoteMessage data requires. title and body are the texts
        // the notification must carry, as asserted below.
        receive(mapOf("notificationType" to "event changed", "title" to "Garden Club", "body" to "Seed swap was changed",
            "eventId" to event, "calendarId" to calendar))

        // single() fails on zero notifications as well as on several, so the push must post
        // exactly one.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Garden Club", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Seed swap was changed", posted.extras.getString(Notification.EXTRA_TEXT))
        // Sending the content intent stands for the tap. host.next() returns the activities
        // started in order, so MainActivity has to come before EventDetailsActivity.
        posted.contentIntent.send()
        assertTrue(host.next() is MainActivity)
        val details = host.next() as EventDetailsActivity
        assertEquals(event, details.intent.getStringExtra(EventDetailsActivity.EVENT_ID_EXTRA))
        assertEquals(calendar, details.intent.getStringExtra(EventDetailsActivity.CALENDAR_ID_EXTRA))
        // The details screen shows the event's name only after loading it, so this waits, up to
        // 20_000, until the texts under its window include "Seed swap".
        host.runUntil(20_000) { texts(details.window.decorView).takeIf { "Seed swap" in it } }
    }

    @Test
    fun silentPushSyncsItsCalendarWithoutANotification() {
        val me = signIn("Sid Silent")
        val owner = otherUser("Olga Owner")
        val calendar = server.addCalendar(owner, unique("Book Club "), "public")
        server.follow(me, calendar)
        server.addEvent(calendar, owner, "First chapter", "2031-04-01T10:00:00.000Z", "2031-04-01T12:00:00.000Z")
        // Fetching the followed calendars first puts the calendar in the local store, so
        // getCalendar below can return it.
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        // The calendar's events tab, as CalendarDetailsFragment shows it.
        val fragment = EventsFragment.newInstance(calendar, null)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        // The fragment receives its calendar through submitUpdate, so the test hands it one here
        // and then waits until the first event is listed.
        fragment.submitUpdate(DetailedCalendar(runBlocking { calendarRepository.getCalendar(calendar) }, false), null)
        host.runUntil(20_000) { texts(fragment.view!!).takeIf { "First chapter" in it } }

        // This event is added on the server only after the list is showing, so only a sync started
        // by the push can bring it onto the screen.
        val added = server.addEvent(calendar, owner, "Second chapter", "2031-04-08T10:00:00.000Z", "2031-04-08T12:00:00.000Z")
        // "isSilent" is the string "true" because the data map holds only strings. No title or
        // body is given, and none is expected to be posted.
        receive(mapOf("isSilent" to "true", "notificationType" to "event changed", "calendarId" to calendar, "eventId" to added))

        host.runUntil(20_000) { texts(fragment.view!!).takeIf { "Second chapter" in it } }
        // The event must also be in the local database under its id, not only on the screen.
        assertEquals("Second chapter", runBlocking(Dispatchers.IO) { eventRepository.getDbEvent(added) }?.name)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /** FCM hands the message to the service the app's manifest declares for its messaging event. */
    private fun receive(data: Map<String, String>) {
        // resolveService finds the service declared for the FCM MESSAGING_EVENT action within the
        // app's own package. The !! fails the test if the manifest declares none.
        val declared = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        // asSubclass throws if the declared class is not a FirebaseMessagingService.
        // onMessageReceived is then called directly on the created service instance.
        Robolectric.setupService(Class.forName(declared.serviceInfo.name).asSubclass(FirebaseMessagingService::class.java))
            .onMessageReceived(RemoteMessage.Builder("calravex@fcm.googleapis.com").setData(data).build())
    }
}
