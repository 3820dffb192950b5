/*
 * Runs the Calendars tab of a signed-in user in Robolectric against the shared server from Host.
 * CalendarsTab wraps the navigation: opening the tab, finding a page by its title, opening a
 * calendar's card, choosing menu items, going back and reading started activities. Each test seeds
 * users, calendars, events and organisations on the server, drives the screen, and polls with
 * host.runUntil until the UI or the server shows the change. Server state is read from its link
 * records or fetched over HTTP with the user's login token. With LazyApplication ON, Robolectric
 * creates the application only when it is first accessed.
 */
package com.calravex.calravex.calendar

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.calravex.calravex.R
import com.calravex.calravex.calendar.CalendarTesting.signIn
import com.calravex.calravex.calendar.CalendarTesting.unique
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.search.SearchFragment
import com.calravex.calravex.calendar.search.SearchHintActivity
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The calendar jobs of a signed-in user against the stand-in server, on the Calendars tab as the
 * user meets it: the folders (Explore, My Calendars, the organisation's tab), a calendar's details
 * screen with its menu, rating bar and settings.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarJobsTest {

    private val server = Host.server
    private val host = Host()
    /**
     * Every test uses this for the screen steps, so the tests themselves only seed data and check
     * results.
     */
    private val screen = CalendarsTab(host)
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A public calendar of another user, with one event. */
    private fun publicCalendar(name: String): String {
        // Each call makes a new owner with a unique email, so calendars seeded in different tests
        // never share an owner.
        val owner = server.addUser("${unique("owner")}@example.org", "secret1", "Olga Owner")
        val id = server.addCalendar(owner, name, "public")
        server.addEvent(id, owner, "Morning row", "2030-05-01T08:00:00.000Z", "2030-05-01T09:00:00.000Z")
        return id
    }

    /** The calendar as the server shows it to the user. */
    private fun onServer(calendarId: String, userId: String): JsonObject {
        // A plain GET with the user's login token bypasses the app, so the JSON is the server's
        // own view for that user. HttpURLConnection throws when it reads the body of an error
        // response.
        val c = URL("${server.url()}/calendars/$calendarId").openConnection() as HttpURLConnection
        c.setRequestProperty("login-token", server.loginToken(userId))
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    private fun followed(calendarId: String, userId: String) =
        server.link(calendarId, userId)?.get("lastActionType")?.asString.let { it != null && it != "delete" }

    @Test
    fun exploreListsPublicCalendarsAndOpensOne() {
        val name = unique("Harbour Rowing ")
        publicCalendar(name)
        signIn("Eve Explorer")
        screen.openCalendars()

        val details = screen.open(screen.tab(R.string.explore), name)

        val header = details.requireView().findViewById<TextView>(R.id.header_title_label)!!
        assertEquals(name, header.text.toString())
    }

    @Test
    fun followedCalendarIsUnderMyCalendars() {
        val name = unique("Chess Evenings ")
        val id = publicCalendar(name)
        val me = signIn("Fay Follower")
        screen.openCalendars()

        // Follows from the calendar's details menu, then waits for the server link before going
        // back.
        screen.choose(screen.open(screen.tab(R.string.explore), name), R.id.follow_calendar)
        host.runUntil(20_000) { followed(id, me).takeIf { it } }
        screen.back()

        // Waits until the calendars pager is shown again, so the tab below is read on the list
        // screen.
        host.runUntil(20_000) { screen.pager() }
        screen.card(screen.tab(R.string.my_calendars), name)
    }

    @Test
    fun ratingFourIsShownAndKept() {
        val name = unique("Jazz Nights ")
        val id = publicCalendar(name)
        val me = signIn("Rita Rater")
        screen.openCalendars()
        val details = screen.open(screen.tab(R.string.explore), name).requireView()

        details.findViewById<View>(R.id.rating_label)!!.performClick() // shows the rating bar
        val bar = details.findViewById<RatingBar>(R.id.rating_bar)!!
        // The bar is laid out by hand to 500 pixels wide, so the touch lands at 500 × 0.7 = 350
        // pixels.
        bar.layout(0, 0, 500, 100)
        touch(bar, 0.7f) // the fourth of five stars

        // The label changes only after the rating is handled, so the poll waits for the exact text
        // "4.0".
        host.runUntil(20_000) { details.findViewById<TextView>(R.id.rating_label)!!.text.toString().takeIf { it == "4.0" } }
        assertEquals("4 stars", details.findViewById<TextView>(R.id.text_rating_bar_label)!!.text.toString())
        // The server stores the rating as this user's own value under ranking.myRating.
        assertEquals(4, onServer(id, me).getAsJsonObject("ranking").get("myRating").asInt)
    }

    /** A finger put down and lifted at that fraction of the view's width. */
    private fun touch(view: View, fraction: Float) {
        // Both events share one down time and the lift comes 50 ms later. Both lie 10 pixels from
        // the top, inside the bar's 100 pixel height.
        val time = SystemClock.uptimeMillis()
        val x = view.width * fraction
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 10f, 0))
    }

    @Test
    fun chatNotificationsSwitchedOffReachTheServer() {
        val name = unique("Book Club ")
        val id = publicCalendar(name)
        val me = signIn("Cal Reader")
        // Following through the server puts the calendar under My Calendars without using the
        // follow menu.
        server.follow(me, id)
        screen.openCalendars()
        val details = screen.open(screen.tab(R.string.my_calendars), name).requireView()

        // The notification switches sit on the description page, so the pager is moved there
        // first.
        details.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = CalendarDetailsFragment.DESCRIPTION_PAGE_INDEX
        // Waits until the switch exists and is visible, since the page fills in after loading.
        val mute = host.runUntil(20_000) { details.findViewById<Switch>(R.id.mute_chat_thread_switch)?.takeIf { it.isShown } }
        assertFalse(mute.isChecked)
        mute.performClick()

        // The link has its settings from the follow: the switch's change is awaited
        val settings = host.runUntil(20_000) {
            // Polls until chat push notifications are off in the link's settings. A checked mute
            // switch means chat pushes disabled.
            server.link(id, me).getAsJsonObject("settings").takeIf { !it.get("enableChatPushNotifications").asBoolean }
        }
        // Notices stay on, so the switch changed only the chat setting.
        assertTrue(settings.get("enableNotices").asBoolean)
        assertTrue(mute.isChecked)
    }

    @Test
    fun pushNotificationsSwitchedOffReachTheServer() {
        val name = unique("Film Club ")
        val id = publicCalendar(name)
        val me = signIn("Pia Pusher")
        server.follow(me, id)
        screen.openCalendars()
        val details = screen.open(screen.tab(R.string.my_calendars), name).requireView()

        details.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = CalendarDetailsFragment.DESCRIPTION_PAGE_INDEX
        val push = host.runUntil(20_000) { details.findViewById<Switch>(R.id.push_notification_switch)?.takeIf { it.isShown } }
        assertTrue(push.isChecked) // notices are on from the follow
        push.performClick()

        host.runUntil(20_000) {
            // Turning the push switch off must clear enableNotices on the server.
            server.link(id, me).getAsJsonObject("settings").takeIf { !it.get("enableNotices").asBoolean }
        }
        assertFalse(push.isChecked)
    }

    @Test
    fun organisationTabListsItsCalendars() {
        val me = signIn("Orla Member")
        // The short name is the title of the organisation's tab, which is looked up below.
        val org = server.addOrganisation(unique("Rowing Club "), "RC")
        server.addOrganisationMember(org, me)
        val inside = unique("Club Regatta ")
        // One calendar is assigned to the organisation and the one created next is not, so the tab
        // must list only the first.
        server.setCalendarOrganisation(publicCalendar(inside), org)
        val outside = unique("Elsewhere ")
        publicCalendar(outside)
        selectOrganisation(me, org) // as the organisations screen does
        screen.openCalendars()

        val page = screen.tab("RC")
        screen.card(page, inside)
        // lists returns false when no card with that name is on the page.
        assertFalse(screen.lists(page, outside))
    }

    private fun selectOrganisation(userId: String, org: String) {
        // A PUT with isSelected true to the user's organizations endpoint. check throws
        // IllegalStateException on any status other than 200.
        val c = URL("${server.url()}/users/$userId/organizations").openConnection() as HttpURLConnection
        c.requestMethod = "PUT"
        c.doOutput = true
        c.setRequestProperty("login-token", server.loginToken(userId))
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"organizationId":"$org","isSelected":true}""".toByteArray()) }
        check(c.responseCode == 200)
    }

    @Test
    fun unfollowedCalendarLeavesMyCalendars() {
        val name = unique("Choir ")
        val id = publicCalendar(name)
        val me = signIn("Una Unfollower")
        server.follow(me, id)
        screen.openCalendars()

        // Unfollows from the menu of the calendar's details screen, opened from My Calendars.
        screen.choose(screen.open(screen.tab(R.string.my_calendars), name), R.id.unfollow_calendar)

        host.runUntil(20_000) { screen.pager() } // the details screen closes
        // The server's link must now read as not followed, either missing or last set to "delete".
        assertFalse(followed(id, me))
        val page = screen.tab(R.string.my_calendars)
        // Polls, because My Calendars only loses the card after it reloads.
        host.runUntil(20_000) { (!screen.lists(page, name)).takeIf { it } }
    }

    @Test
    fun aWordFindsEventsAndCalendarsAndIsAHintNextTime() {
        // A unique word, so only this test's calendar and event can match the search.
        val word = unique("quokka")
        val owner = server.addUser("${unique("owner")}@example.org", "secret1", "Olga Owner")
        val calendarId = server.addCalendar(owner, "The $word club", "public")
        server.addEvent(calendarId, owner, "Picnic with $word", "2030-06-01T10:00:00.000Z", "2030-06-01T12:00:00.000Z")
        val me = signIn("Sam Searcher")
        server.follow(me, calendarId) // events are searched in the calendars one follows
        screen.openCalendars()
        screen.card(screen.tab(R.string.my_calendars), "The $word club") // as my calendars sync

        // The search entry is a menu item of whichever fragment is shown.
        screen.choose(screen.shown()!!, R.id.search_item)
        val search = screen.started(SearchHintActivity::class.java)
        // Types the word and fires the keyboard's search action, as the user pressing search
        // would.
        search.findViewById<EditText>(R.id.search_input)!!.apply { setText(word); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Hands the search screen's result back to the screen that started it.
        screen.returnResult(search)
        // Polls until the shown fragment is a SearchFragment whose texts include both the event
        // and the calendar found by the word.
        host.runUntil(20_000) {
            (screen.shown() as? SearchFragment)?.view?.takeIf { texts(it).containsAll(listOf("Picnic with $word", "The $word club")) }
        }

        screen.shown()!!.requireView().findViewById<View>(R.id.search_input)!!.performClick() // searching again
        val next = screen.started(SearchHintActivity::class.java)
        // Types only the first six characters, and the hint list must still offer the whole word
        // searched before.
        next.findViewById<EditText>(R.id.search_input)!!.setText(word.take(6))
        host.runUntil(20_000) { (word in texts(next.findViewById(R.id.search_recycler)!!)).takeIf { it } }
    }
}
