/*
 * Follows the launcher's two routes: a new user reaches guest registration through onboarding, and
 * a signed-in user reaches the main screen and can switch between its tabs. A third test browses a
 * public calendar as a guest without signing in. Every test runs through Host: Host.start resets
 * per-process state, launch starts SplashActivity, next builds each screen the app starts, and
 * settle or runUntil lets main-looper work and server replies finish. Screens are checked through
 * the single visible fragment or the bottom navigation's selected item.
 */
package com.calravex.calravex.start

import android.view.View
import androidx.fragment.app.Fragment
import com.calravex.calravex.R
import com.calravex.calravex.activity.ui.ActivityListFragment
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.fragments.CalendarsNavigatorFragment
import com.calravex.calravex.chat.ui.fragment.ChatFragment
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.OnboardingActivity
import com.calravex.calravex.main.activities.SplashActivity
import com.calravex.calravex.profile.ProfileNavigatorFragment
import com.calravex.calravex.user.auth.ui.register.RegisterFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.reflect.KClass

/**
 * The two routes from the launcher, as a user meets them, and a guest's look at a calendar.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartRoutesTest {

    /**
     * With no account stored, the splash screen leads to onboarding.
     */
    @Test
    fun newUserGoesThroughOnboardingToGuestRegistration() {
        Host.start()
        val host = Host()
        host.launch(SplashActivity::class.java)

        val onboarding = host.next()
        assertTrue(onboarding is OnboardingActivity)
        onboarding.findViewById<View>(R.id.onboarding_get_started)!!.performClick()

        val guest = host.next() as GuestActivity
        // Get started opens the guest screen on the register tab, with its fragment showing.
        assertEquals(R.id.register_tab, guest.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        assertTrue(guest.supportFragmentManager.fragments.any { it is RegisterFragment && it.isVisible })
    }

    @Test
    fun guestOpensAPublicCalendarFromExploreOnTheGuestScreen() {
        Host.start()
        // The calendar belongs to another account, so the guest sees it only because it is public.
        val owner = Host.server.addUser("gina-owner@example.org", "secret1", "Gina Owner")
        val calendarId = Host.server.addCalendar(owner, "Harbour Rowing", "public")
        Host.server.addEvent(calendarId, owner, "Morning row", "2030-05-01T08:00:00.000Z", "2030-05-01T09:00:00.000Z")
        val host = Host()
        host.launch(SplashActivity::class.java)
        // Skips onboarding the same way the first test does.
        host.next().findViewById<View>(R.id.onboarding_get_started)!!.performClick()
        val guest = host.next() as GuestActivity

        guest.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.explore_tab
        host.runUntil(20_000) {
            // Searches the whole view tree for a shown, clickable view whose texts include the
            // calendar name, which is the list row once explore has loaded it; runUntil fails
            // after 20 s.
            views(guest.window.decorView).firstOrNull { it.hasOnClickListeners() && it.isShown && "Harbour Rowing" in texts(it) }
        }.performClick()

        // The details and their events show on the Guest screen; no other screen (sign-in, main) starts.
        host.runUntil(20_000) {
            // Waits until exactly one details fragment is present and its view shows both the
            // calendar name and its event.
            guest.supportFragmentManager.fragments.filterIsInstance<CalendarDetailsFragment>().singleOrNull()
                ?.view?.takeIf { texts(it).containsAll(listOf("Harbour Rowing", "Morning row")) }
        }
        // peekNextStartedActivity leaves the queue as it is; null means the click started no
        // activity, because next had already taken the earlier starts.
        assertNull(shadowOf(guest.application).peekNextStartedActivity())
    }

    @Test
    fun signedInUserReachesCalendarsAndEachTabOpens() {
        // Registers and logs in through the app's own repository before launching, so the splash
        // screen finds a session.
        Host.signIn("tabs@example.org")
        val host = Host()
        host.launch(SplashActivity::class.java)

        val main = host.next() as MainActivity
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // Item id 1 is Calendars, per the id rule stated below.
        assertEquals(1, navigation.selectedItemId)
        assertEquals(CalendarsNavigatorFragment::class, shownTab(main))

        // Menu item ids are the tab positions plus one: Calendars, Chat, Activity, Profile.
        listOf(2 to ChatFragment::class, 3 to ActivityListFragment::class,
            4 to ProfileNavigatorFragment::class, 1 to CalendarsNavigatorFragment::class).forEach { (itemId, tab) ->
            navigation.selectedItemId = itemId
            // Half a second lets the tab's fragment transaction run before it is checked.
            host.settle(500)
            // The list ends on Calendars again, so switching back from another tab is checked too.
            assertEquals(tab, shownTab(main))
        }
    }

    /**
     * The fragment class that is the only visible one; single throws if zero or several fragments
     * are visible.
     */
    private fun shownTab(main: MainActivity): KClass<out Fragment> =
        main.supportFragmentManager.fragments.single { it.isVisible }::class
}
