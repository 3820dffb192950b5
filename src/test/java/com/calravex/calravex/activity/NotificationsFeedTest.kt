/*
 * Drives the notifications tab of MainActivity in Robolectric against the shared server from Host.
 * The tests seed that server with users, calendars, events and notifications, sign in, open the
 * main screen and switch to tab 3 to reach the ActivityListFragment. They then poll with
 * host.runUntil until a row holding the expected text appears in its RecyclerView. Actions happen
 * by clicking a button or avatar inside that row, or by calling the fragment's menu handler
 * directly. Their effect is checked in the server's own notification and link records, or in the
 * activity that opens next. The tab badge is read from the MainViewModel that the activity holds.
 */
package com.calravex.calravex.activity

import android.view.View
import android.view.ViewGroup
import com.calravex.calravex.common.ui.view.CircleImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.activity.FeedTesting.asUser
import com.calravex.calravex.activity.FeedTesting.button
import com.calravex.calravex.activity.FeedTesting.openMain
import com.calravex.calravex.activity.FeedTesting.otherUser
import com.calravex.calravex.activity.FeedTesting.rowWith
import com.calravex.calravex.activity.FeedTesting.selectTab
import com.calravex.calravex.activity.FeedTesting.shownTab
import com.calravex.calravex.activity.FeedTesting.signIn
import com.calravex.calravex.start.texts
import com.calravex.calravex.activity.FeedTesting.unique
import com.calravex.calravex.activity.ui.ActivityListFragment
import com.calravex.calravex.calendar.detail.DetailedCalendar
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.events.list.EventsFragment
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.activity.ui.CALENDAR_USER_ID
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.profile.others.ui.OtherUserProfileActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calravex.calravex.start.Host
import com.calravex.calravex.user.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/**
 * The notifications feed of a signed-in user against the stand-in server: notifications arriving
 * over the realtime channel, the badge, accept, opening an event, mark all read, the pending filter,
 * and an event change reaching an open events list.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsFeedTest {

    /**
     * The server object from Host. Tests write their starting data straight into it and afterwards
     * read its stored notifications, links and pushes to confirm what the app sent.
     */
    private val server = Host.server
    /**
     * Drives activities and the looper. Its runUntil repeats a block until the block returns
     * non-null within the given milliseconds, and then hands that value back.
     */
    private val host = Host()

    /**
     * ViewModelProviders.of(main) returns the MainViewModel the activity already uses, so this
     * reads the app's real badge state. A null value before anything is posted counts as no badge,
     * because only an exact true passes.
     */
    private fun badge(main: MainActivity) = ViewModelProviders.of(main).get(MainViewModel::class.java).activityBadge.value == true

    /**
     * The cast throws ClassCastException if tab 3 is not showing an ActivityListFragment.
     */
    private fun openFeed(main: MainActivity): ActivityListFragment {
        host.selectTab(main, 3)
        return shownTab(main) as ActivityListFragment
    }

    /**
     * requireView throws if the fragment's view has not been created yet, so this only works after
     * openFeed has shown the tab.
     */
    private fun list(feed: ActivityListFragment) = feed.requireView().findViewById<RecyclerView>(R.id.recyclerview_discover)!!

    /**
     * Returns the row view that contains the text, polling for up to 20 seconds because rows
     * arrive from network loads or realtime events.
     */
    private fun awaitRow(feed: ActivityListFragment, text: String) =
        host.runUntil(20_000) { rowWith(list(feed), text) }

    @Test
    fun sharedCalendarArrivesLiveWithBadgeAndAcceptFollowsIt() {
        val me = signIn("Fay Feed")
        val main = host.openMain(me)
        // The badge is checked as off before anything is sent, so the later wait shows the new
        // notification is what turned it on.
        assertFalse(badge(main))

        val friend = otherUser("Gus Giver")
        val name = unique("Choir ")
        val calendar = server.addCalendar(friend, name, "private")
        // Adding the signed-in user as a member, acting as the friend, is what makes the server
        // create the share-calendar notification for them.
        asUser(friend, "POST", "/calendars/$calendar/members", """{"userIds":["$me"]}""")

        // No refresh: the realtime "notification" event brings it, and the tab shows the badge.
        host.runUntil(20_000) { if (badge(main)) Unit else null }
        val feed = openFeed(main)
        val row = awaitRow(feed, "Gus Giver shared $name with you")

        // Accepting should make the app follow the calendar. The next wait passes once the server
        // holds a link between this calendar and this user.
        button(row, "Accept").performClick()
        host.runUntil(20_000) { server.link(calendar, me) }
        // firstOrNull gives null while no share notification exists, and takeIf gives null until
        // it is both accepted and read, so the poll keeps going until both are true.
        host.runUntil(20_000) {
            server.notifications(me).firstOrNull { it.get("notificationType").asString == "share calendar" }
                ?.takeIf { it.get("status").asString == "accepted" && it.get("hasBeenRead").asBoolean }
        }
    }

    @Test
    fun declinedShareLeavesTheCalendarUnfollowed() {
        val me = signIn("Nat Decliner")
        val friend = otherUser("Ola Offer")
        val name = unique("Quiz Night ")
        val calendar = server.addCalendar(friend, name, "private")
        asUser(friend, "POST", "/calendars/$calendar/members", """{"userIds":["$me"]}""")
        val feed = openFeed(host.openMain(me))

        // Matches on the text without the sender's name, since only the calendar name is unique to
        // this test.
        button(awaitRow(feed, "shared $name with you"), "Decline").performClick()

        // single needs exactly one share-calendar notification for this user. The poll waits for
        // its status to become "rejected".
        host.runUntil(20_000) {
            server.notifications(me).single { it.get("notificationType").asString == "share calendar" }
                .takeIf { it.get("status").asString == "rejected" }
        }
        // After declining, the server holds no link between the calendar and the user.
        assertEquals(null, server.link(calendar, me))
    }

    @Test
    fun customActionsCallTheNotificationsOwnUrl() {
        val me = signIn("Pat Picker")
        // The two action strings are given at creation. The test below expects the status to equal
        // the action string "decline", unlike the share test, which expects "rejected".
        val id = server.addActionNotification(me, "Swap the Sunday shift?", "accept", "decline")
        val feed = openFeed(host.openMain(me))

        button(awaitRow(feed, "Swap the Sunday shift?"), "Decline").performClick()

        host.runUntil(20_000) { server.notification(me, id).takeIf { it.get("status").asString == "decline" } }
    }

    @Test
    fun eventNotificationOpensTheEventsDetails() {
        val me = signIn("Hal Host")
        val calendar = server.addCalendar(me, unique("Garden Club "), "public")
        val event = server.addEvent(calendar, me, "Seed swap", "2031-04-01T10:00:00.000Z", "2031-04-01T12:00:00.000Z")
        val guest = otherUser("Ida Guest")
        // The guest follows the public calendar and then RSVPs "going" as itself. The resulting
        // notification to the owner starts with the guest's name followed by "is".
        server.follow(guest, calendar)
        asUser(guest, "PUT", "/rsvp", """{"eventId":"$event","calendarId":"$calendar","status":"going"}""")

        val feed = openFeed(host.openMain(me))
        button(awaitRow(feed, "Ida Guest is"), "View").performClick()

        // host.next() returns the activity the click started. The cast fails if any other screen
        // was opened.
        val details = host.next() as EventDetailsActivity
        assertEquals(event, details.intent.getStringExtra(EventDetailsActivity.EVENT_ID_EXTRA))
        assertEquals(calendar, details.intent.getStringExtra(EventDetailsActivity.CALENDAR_ID_EXTRA))
        // Waits until the details screen has loaded the event and shows its name.
        host.runUntil(20_000) { texts(details.window.decorView).takeIf { "Seed swap" in it } }
    }

    @Test
    fun avatarOpensTheSendersProfile() {
        val me = signIn("Vic Viewer")
        val friend = otherUser("Wes Waver")
        // Creates the friend's private calendar and shares it with the user in one call, which
        // gives the user a share notification from that friend.
        asUser(friend, "POST", "/calendars/${server.addCalendar(friend, unique("Band "), "private")}/members", """{"userIds":["$me"]}""")
        val feed = openFeed(host.openMain(me))

        // Depth-first search that checks the view itself before its children and returns the first
        // CircleImageView in the row, or null when there is none.
        fun avatar(v: View): View? = v as? CircleImageView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { avatar(g.getChildAt(it)) } }
        avatar(awaitRow(feed, "Wes Waver shared"))!!.performClick()

        val profile = host.next() as OtherUserProfileActivity
        // The profile screen receives the sender's user id under CALENDAR_USER_ID, so the avatar
        // opens the sender rather than the calendar.
        assertEquals(friend, profile.intent.getStringExtra(CALENDAR_USER_ID))
        host.runUntil(20_000) { texts(profile.window.decorView).takeIf { "Wes Waver" in it } }
    }

    @Test
    fun refreshShowsWhatChangedOnTheServer() {
        val me = signIn("Uma Updater")
        // addNotification returns the notification's id, which is used below to change its details
        // directly in the server's store.
        val id = server.addNotification(me, "calendar changed", "The match is at noon")
        val feed = openFeed(host.openMain(me))
        awaitRow(feed, "The match is at noon")
        // Changed on the server with no realtime event: only a refresh brings it.
        server.notification(me, id).addProperty("details", "The match is at two")

        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, so
        // reflection reads it and calls onRefresh directly. That is the callback a pull-to-refresh
        // gesture would trigger, here without simulating the drag.
        val swipe = feed.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        // The new text can only come from the reload the refresh started.
        awaitRow(feed, "The match is at two")
    }

    @Test
    fun markAllReadClearsTheBadge() {
        val me = signIn("Jo Reader")
        server.addNotification(me, "calendar changed", "The rota moved")
        // Two unread notifications, so marking all read has more than one to change.
        server.addNotification(me, "calendar changed", "The venue moved")
        val main = host.openMain(me)
        // Waits for the badge before opening the feed, so its later disappearance is caused by the
        // menu action.
        host.runUntil(20_000) { if (badge(main)) Unit else null }
        val feed = openFeed(main)
        awaitRow(feed, "The venue moved")

        // Calls the fragment's menu handler with a RoboMenuItem carrying the item id, without
        // inflating or showing the options menu.
        feed.onOptionsItemSelected(RoboMenuItem(R.id.mark_all_read))

        host.runUntil(20_000) { if (!badge(main)) Unit else null }
        // Every notification on the server must now be marked read, not only the ones that were
        // visible.
        assertTrue(server.notifications(me).all { it.get("hasBeenRead").asBoolean })
    }

    @Test
    fun pendingFilterShowsOnlyPendingOnes() {
        val me = signIn("Kim Filter")
        // An action notification has choices still to make, so it counts as pending. The plain
        // notification added next does not.
        server.addActionNotification(me, "Join the cleaning rota?", "accept", "decline")
        server.addNotification(me, "calendar changed", "The hall is booked")
        val main = host.openMain(me)
        val feed = openFeed(main)
        awaitRow(feed, "The hall is booked")
        assertNotNull(rowWith(list(feed), "Join the cleaning rota?"))

        // The item is kept so that its title, which the fragment updates, can be checked
        // afterwards.
        val sort = RoboMenuItem(R.id.sort)
        feed.onOptionsItemSelected(sort)

        // Polls until the non-pending row has left the list. rowWith gives null once no row holds
        // that text.
        host.runUntil(20_000) { if (rowWith(list(feed), "The hall is booked") == null) Unit else null }
        assertNotNull(awaitRow(feed, "Join the cleaning rota?"))
        // After filtering, the item's title becomes the "all" label, offering the way back to the
        // full list.
        assertEquals(main.getString(R.string.filter_all), sort.title)
    }

    @Test
    fun eventChangedOnTheServerReachesAnOpenEventsList() {
        val me = signIn("Lea Lister")
        val owner = otherUser("Max Maker")
        val calendar = server.addCalendar(owner, unique("Rowing "), "public")
        // Two hours ahead, truncated to whole seconds, so the event lies in the future and
        // toString gives an ISO instant with no fraction.
        val soon = Instant.now().plus(2, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS)
        val event = server.addEvent(calendar, owner, "Morning row", soon.toString(), soon.plus(1, ChronoUnit.HOURS).toString())
        server.follow(me, calendar)
        host.openMain(me)
        // Loads the user's calendars into calendarRepository on the IO dispatcher, so getCalendar
        // below can read the followed calendar.
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }

        // The events tab as CalendarDetailsFragment adds it and hands it its calendar.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = EventsFragment.newInstance(calendar, null)
        // commitNow runs the transaction at once, so the fragment's view exists for requireView
        // and submitUpdate.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, events).commitNow()
        events.submitUpdate(DetailedCalendar(runBlocking { calendarRepository.getCalendar(calendar) }, false), null)
        val list = events.requireView().findViewById<RecyclerView>(R.id.recyclerview_events)!!
        // A RecyclerView only creates and binds its rows during layout. Measuring and laying it
        // out at a fixed 1080 by 20000 pixels before each read makes the current rows exist, so
        // texts sees them.
        fun shown(): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            return texts(list)
        }
        host.runUntil(20_000) { shown().takeIf { "Morning row" in it } }

        // The owner renames the event through the API. Nothing in the test refreshes the list
        // after this, so the new name has to reach it some other way.
        asUser(owner, "PUT", "/events/$event", """{"name":"Evening row"}""")

        host.runUntil(20_000) { shown().takeIf { "Evening row" in it } }
        // The server's push log must hold an "event" push on the channel named "private-" followed
        // by the calendar id.
        assertTrue("private-$calendar event" in server.pushes())
    }
}
