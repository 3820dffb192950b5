package com.calravex.calravex.activity

import android.view.View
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
import com.calravex.calravex.activity.FeedTesting.texts
import com.calravex.calravex.activity.FeedTesting.unique
import com.calravex.calravex.activity.ui.ActivityListFragment
import com.calravex.calravex.calendar.detail.DetailedCalendar
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.events.list.EventsFragment
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.main.activities.MainActivity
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

    private val server = Host.server
    private val host = Host()

    private fun badge(main: MainActivity) = ViewModelProviders.of(main).get(MainViewModel::class.java).activityBadge.value == true

    private fun openFeed(main: MainActivity): ActivityListFragment {
        host.selectTab(main, 3)
        return shownTab(main) as ActivityListFragment
    }

    private fun list(feed: ActivityListFragment) = feed.requireView().findViewById<RecyclerView>(R.id.recyclerview_discover)!!

    private fun awaitRow(feed: ActivityListFragment, text: String) =
        host.runUntil(20_000) { rowWith(list(feed), text) }

    @Test
    fun sharedCalendarArrivesLiveWithBadgeAndAcceptFollowsIt() {
        val me = signIn("Fay Feed")
        val main = host.openMain(me)
        assertFalse(badge(main))

        val friend = otherUser("Gus Giver")
        val name = unique("Choir ")
        val calendar = server.addCalendar(friend, name, "private")
        asUser(friend, "POST", "/calendars/$calendar/members", """{"userIds":["$me"]}""")

        // No refresh: the realtime "notification" event brings it, and the tab shows the badge.
        host.runUntil(20_000) { if (badge(main)) Unit else null }
        val feed = openFeed(main)
        val row = awaitRow(feed, "Gus Giver shared $name with you")

        button(row, "Accept").performClick()
        host.runUntil(20_000) { server.link(calendar, me) }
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

        button(awaitRow(feed, "shared $name with you"), "Decline").performClick()

        host.runUntil(20_000) {
            server.notifications(me).single { it.get("notificationType").asString == "share calendar" }
                .takeIf { it.get("status").asString == "rejected" }
        }
        assertEquals(null, server.link(calendar, me))
    }

    @Test
    fun customActionsCallTheNotificationsOwnUrl() {
        val me = signIn("Pat Picker")
        val id = server.addActionNotification(me, "Swap the Sunday shift?", "accept", "decline")
        val feed = openFeed(host.openMain(me))

        button(awaitRow(feed, "Swap the Sunday shift?"), "Decline").performClick()

        host.runUntil(20_000) { server.notification(me, id).takeIf { it.get("status").asString == "decline" } }
    }

    @Test
    fun markAllReadClearsTheBadge() {
        val me = signIn("Jo Reader")
        server.addNotification(me, "calendar changed", "The rota moved")
        server.addNotification(me, "calendar changed", "The venue moved")
        val main = host.openMain(me)
        host.runUntil(20_000) { if (badge(main)) Unit else null }
        val feed = openFeed(main)
        awaitRow(feed, "The venue moved")

        feed.onOptionsItemSelected(RoboMenuItem(R.id.mark_all_read))

        host.runUntil(20_000) { if (!badge(main)) Unit else null }
        assertTrue(server.notifications(me).all { it.get("hasBeenRead").asBoolean })
    }

    @Test
    fun pendingFilterShowsOnlyPendingOnes() {
        val me = signIn("Kim Filter")
        server.addActionNotification(me, "Join the cleaning rota?", "accept", "decline")
        server.addNotification(me, "calendar changed", "The hall is booked")
        val main = host.openMain(me)
        val feed = openFeed(main)
        awaitRow(feed, "The hall is booked")
        assertNotNull(rowWith(list(feed), "Join the cleaning rota?"))

        val sort = RoboMenuItem(R.id.sort)
        feed.onOptionsItemSelected(sort)

        host.runUntil(20_000) { if (rowWith(list(feed), "The hall is booked") == null) Unit else null }
        assertNotNull(awaitRow(feed, "Join the cleaning rota?"))
        assertEquals(main.getString(R.string.filter_all), sort.title)
    }

}
