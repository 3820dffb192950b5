package com.calravex.calravex.common.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.R
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.start.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The routes initRouter registers, taken as a link takes them: the auth redirect to the guest
 * screen, then, once signed in, the prerequisite chain against the stand-in server before the
 * target shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RouterTest {

    /** The screen a link is opened from, with no route of its own. */
    class LinkActivity : AppCompatActivity()

    private val server get() = Host.server
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = Host()

    @Before
    fun startServerThenApp() {
        Host.start()
        app // BaseApp starts here and initRouter registers the routes
    }

    private fun userId() = SessionManager.getInstance(app).session!!.userId

    /** Signs in on the auth screen the route opened, as the login screen does, and goes on. */
    private fun signInAndContinue(email: String): Intent {
        val guest = host.next()
        assertTrue(guest is GuestActivity)
        assertTrue(guest.intent.getBooleanExtra(BUNDLE_KEY_AUTH_ENFORCED, false))
        Host.signIn(email)
        router.continueFromAuth(guest as GuestActivity)
        return host.runUntil(30_000) { shadowOf(app).peekNextStartedActivity() }
    }

    @Test
    fun joinEventLinkSignsInThenAnswersTheRsvpBeforeMainOpens() {
        val ownerId = server.addUser("router-owner@example.org", "secret1", "Owner")
        val calendarId = server.addCalendar(ownerId, "Open club", "public")
        val eventId = server.addEvent(calendarId, ownerId, "Open day", "2030-05-01T10:00:00.000Z", "2030-05-01T12:00:00.000Z")

        router.push(host.launch(LinkActivity::class.java), MainActivity::class) {
            putBoolean("joinEventFlow", true)
            putString(BUNDLE_KEY_INTENT_EVENT_ID, eventId)
            putString(BUNDLE_KEY_INTENT_EVENT_NAME, "Open day")
            putString(BUNDLE_KEY_INTENT_CALENDAR_ID, calendarId)
            putString(BUNDLE_KEY_INTENT_RSVP_STATUS, "going")
            putBoolean(BUNDLE_KEY_AUTH_REPLACE_STACK, true)
        }
        val main = signInAndContinue("router-join@example.org")

        assertEquals("going", server.rsvp(eventId, userId()).get("status").asString)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The join flow's options were cleared by its last prerequisite; the guest stack is replaced.
        assertFalse(main.hasExtra(BUNDLE_KEY_INTENT_EVENT_ID))
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(router.pendingRoute)
    }

    @Test
    fun followLinkSignsInThenFollowsAndMainShowsTheCalendar() {
        val ownerId = server.addUser("router-cal@example.org", "secret1", "Owner")
        val calendarId = server.addCalendar(ownerId, "Garden club", "public")

        router.push(host.launch(LinkActivity::class.java), CalendarDetailsFragment::class) {
            putBoolean("follow", true)
            putString("calendarId", calendarId)
        }
        signInAndContinue("router-follow@example.org")
        // MainActivity, the route's navigator, opens and takes the route.
        val main = host.next() as MainActivity
        host.runUntil(30_000) { server.link(calendarId, userId()) }
        host.settle()

        assertEquals("create", server.link(calendarId, userId()).get("lastActionType").asString)
        assertEquals(calendarId, fragments(main.supportFragmentManager)
            .filterIsInstance<CalendarDetailsFragment>().single().arguments?.getString("calendarId"))
    }

    @Test
    fun closingTheAuthScreenDropsTheWaitingRoute() {
        router.push(host.launch(LinkActivity::class.java), MainActivity::class) { putBoolean("setOrganization", true) }
        val guest = host.next()
        assertTrue(guest is GuestActivity)

        router.onCanceledAuth()

        assertNull(router.pendingRoute)
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
