package com.calravex.calravex.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.calendar.CalendarTesting.await
import com.calravex.calravex.calendar.CalendarTesting.signIn
import com.calravex.calravex.calendar.CalendarTesting.unique
import com.calravex.calravex.calendar.detail.CalendarDetailsViewModel
import com.calravex.calravex.calendar.explore.ui.ExploreListContract
import com.calravex.calravex.calendar.explore.ui.model.ExploreCalendarListViewModel
import com.calravex.calravex.calendar.followed.ui.model.MyCalendarsListViewModel
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.organization.ui.OrganizationsCalendarContracts
import com.calravex.calravex.calendar.organization.ui.model.OrganizationCalendarsViewModel
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.start.Host
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The calendar jobs of a signed-in user against the stand-in server: explore, follow, rate,
 * calendar settings, the organisation tab and unfollow, through the app's screens and view models.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarJobsTest {

    private val server = Host.server
    private val host = Host()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A public calendar of another user, with one event. */
    private fun publicCalendar(name: String = unique("Harbour Rowing ")): String {
        val owner = server.addUser("${unique("owner")}@example.org", "secret1", "Olga Owner")
        val id = server.addCalendar(owner, name, "public")
        server.addEvent(id, owner, "Morning row", "2030-05-01T08:00:00.000Z", "2030-05-01T09:00:00.000Z")
        return id
    }

    private fun names(list: PagedList<Calendar>) = list.snapshot().map { it.name }

    /**
     * The details screen's view model as CalendarDetailsFragment sets it up, once the calendar
     * shows. (The screen itself can't be built here yet: its events page, EventsFragment, fails in
     * its constructor - the events area's part.)
     */
    private fun details(calendarId: String, name: String) = CalendarDetailsViewModel(app).apply {
        setId(calendarId)
        host.await(detailedCalendar) { it.status == Status.SUCCESS && it.data?.calendar?.name == name }
    }

    /** A fragment in front, as CalendarDetailsFragment is when its menu is used. */
    private fun shownFragment(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "details").commitNow() }
    }

    /** My calendars synced as the FetchMyCalendars route prerequisite syncs them. */
    private fun sync() = runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }

    private fun myCalendars(): LiveData<PagedList<Calendar>> = MyCalendarsListViewModel().pagedList

    @Test
    fun exploreListsPublicCalendarsAndOpensOne() {
        val name = unique("Harbour Rowing ")
        val id = publicCalendar(name)
        signIn("Eve Explorer")

        var shown: LiveData<PagedList<Calendar>>? = null
        ExploreCalendarListViewModel().initialize(object : ExploreListContract.View {
            override fun showCalendars(data: LiveData<PagedList<Calendar>>, networkState: LiveData<NetworkState>) {
                shown = data
            }
        })
        val listed = host.await(shown!!) { name in names(it) }
        assertEquals(id, listed.snapshot().single { it.name == name }.calendarId)

        val opened = details(id, name).detailedCalendar.value!!.data!!.calendar!!
        assertEquals(id, opened.calendarId)
    }

    @Test
    fun followedCalendarIsUnderMyCalendars() {
        val name = unique("Chess Evenings ")
        val id = publicCalendar(name)
        val me = signIn("Fay Follower")

        details(id, name).setFollow(shownFragment(), true) // the follow menu item
        host.runUntil(20_000) { server.link(id, me)?.takeIf { it.get("lastActionType").asString != "delete" } }

        sync()
        host.await(myCalendars()) { name in names(it) }
    }

    @Test
    fun ratingFourIsShownAndKept() {
        val name = unique("Jazz Nights ")
        val id = publicCalendar(name)
        signIn("Rita Rater")

        val model = details(id, name)
        model.rate(4f) // the rating bar, touched by a signed-in user

        // What the header and the rating bar show.
        val shown = host.await(model.detailedCalendar) { it.data?.calendar?.ranking?.myRating == 4 }
        assertEquals(4f, shown.data!!.calendar!!.ranking!!.rating)
    }

    @Test
    fun chatNotificationsSwitchedOffReachTheServer() {
        val name = unique("Book Club ")
        val id = publicCalendar(name)
        val me = signIn("Cal Reader")
        server.follow(me, id)

        val model = CalendarDetailsViewModel(app).apply { setId(id) }
        val calendar = host.await(model.detailedCalendar) { it.status == Status.SUCCESS && it.data?.calendar?.calendarSettings != null }
            .data!!.calendar!!
        val settings = calendar.calendarSettings!!.apply { enableChatPushNotifications = false } // the mute switch
        runBlocking { model.onCalendarSettingsChange(id, settings) }

        val onServer = server.link(id, me).getAsJsonObject("settings")
        assertFalse(onServer.get("enableChatPushNotifications").asBoolean)
        assertTrue(onServer.get("enableNotices").asBoolean)
    }

    @Test
    fun organisationTabListsItsCalendars() {
        val me = signIn("Orla Member")
        val org = server.addOrganisation(unique("Rowing Club "), "RC")
        server.addOrganisationMember(org, me)
        val inside = unique("Club Regatta ")
        server.setCalendarOrganisation(publicCalendar(inside), org)
        val outside = unique("Elsewhere ")
        publicCalendar(outside)

        var shown: LiveData<PagedList<Calendar>>? = null
        OrganizationCalendarsViewModel().initialize(object : OrganizationsCalendarContracts.View {
            override fun showCalendars(data: LiveData<PagedList<Calendar>>, networkState: LiveData<NetworkState>) {
                shown = data
            }
        }, org)
        val listed = host.await(shown!!) { inside in names(it) }
        assertFalse(outside in names(listed))
    }

    @Test
    fun unfollowedCalendarLeavesMyCalendars() {
        val name = unique("Choir ")
        val id = publicCalendar(name)
        val me = signIn("Una Unfollower")
        server.follow(me, id)
        sync()
        host.await(myCalendars()) { name in names(it) }

        details(id, name).setFollow(shownFragment(), false) // the unfollow menu item

        host.runUntil(20_000) { server.link(id, me).takeIf { it.get("lastActionType").asString == "delete" } }
        host.await(myCalendars()) { name !in names(it) }
    }

}
