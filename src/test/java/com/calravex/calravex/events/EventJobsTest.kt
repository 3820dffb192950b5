/*
 * Runs the events screens end to end against Host.server. Each test starts a fresh app through
 * freshApp and calls followCalendar, which signs in a new user following another owner's public
 * calendar. It then adds events on the server and drives EventsFragment, EventDetailsActivity or
 * EventLinkingActivity. Waits are written as host.runUntil blocks that yield null, usually through
 * takeIf, until the expected state shows, with host.settle between UI steps; visible text is read
 * with texts. followCalendar sets userId, ownerId and calendarId, which every helper reads, so it
 * must run first in each test.
 */
package com.calravex.calravex.events

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.R
import com.calravex.calravex.activity.FeedTesting
import com.calravex.calravex.calendar.detail.DetailedCalendar
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.databinding.AttachmentTypeEventInfoBinding
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.events.activities.EventLinkingActivity
import com.calravex.calravex.events.list.EventsFragment
import com.calravex.calravex.events.model.LinkListingItemViewModel
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Each test's app starts as on a device, in a new process (see Host.start). */
internal fun freshApp(): BaseApp {
    // Host.start comes first; with the application loaded lazily, the app object is created by the
    // getApplicationContext call after it.
    Host.start()
    return ApplicationProvider.getApplicationContext()
}

/**
 * The events jobs as a new user meets them: a followed calendar of another owner on the stand-in
 * server, its events tab (EventsFragment, as CalendarDetailsFragment shows it), an event's details
 * and the calendar linking screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EventJobsTest {

    @Before
    fun setUp() {
        freshApp()
    }

    /**
     * A getter, so each access reads Host.server as it is at that moment.
     */
    private val server get() = Host.server
    private val host = Host()
    private val app get() = ApplicationProvider.getApplicationContext<BaseApp>()

    /**
     * Set by followCalendar; reading any of these three before it runs throws.
     */
    private lateinit var userId: String
    private lateinit var ownerId: String
    private lateinit var calendarId: String

    /** A new user, signed in, following another owner's public calendar; my calendars are synced. */
    private fun followCalendar(tag: String) {
        // nanoTime makes every run's address different, so each test signs in as a user the server
        // has not seen.
        val email = "$tag-${System.nanoTime()}@example.org"
        Host.signIn(email)
        userId = server.userIdByEmail(email)
        // The owner's address is built from the user's, so it is just as unique.
        ownerId = server.addUser("owner-$email", "secret1", "Olive Owner")
        calendarId = server.addCalendar(ownerId, "Club $tag", "public")
        server.follow(userId, calendarId)
        // Syncs my calendars, so the followed calendar is in the local database before any screen
        // opens.
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
    }

    /**
     * Example: 26 gives now plus 26 hours, truncated to whole seconds, in Instant's ISO-8601 form.
     */
    private fun at(hoursFromNow: Long): String = Instant.now().plus(hoursFromNow, ChronoUnit.HOURS)
        .truncatedTo(ChronoUnit.SECONDS).toString()

    private fun addEvent(name: String, hoursFromNow: Long, tags: List<String>? = null): String {
        // Every event lasts one hour from its start.
        val id = server.addEvent(calendarId, ownerId, name, at(hoursFromNow), at(hoursFromNow + 1))
        // Tags are written into the server's copy of the event as a JSON array, only when given.
        tags?.let { server.event(id).add("tags", JsonArray().apply { it.forEach(::add) }) }
        return id
    }

    /** The events tab of the calendar, in an activity, as CalendarDetailsFragment adds it. */
    private fun showEvents(): EventsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = EventsFragment.newInstance(calendarId, null)
        // commitNow creates the fragment's view at once, so submitUpdate and the view lookups
        // below find it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "Events").commitNow()
        // CalendarDetailsFragment hands each tab the calendar it shows.
        fragment.submitUpdate(DetailedCalendar(runBlocking { calendarRepository.getCalendar(calendarId) }, false), null)
        return fragment
    }

    /**
     * Fails with a null-pointer error if the fragment has no view or no events list.
     */
    private fun shownEvents(fragment: EventsFragment) = texts(fragment.view!!.findViewById<RecyclerView>(R.id.recyclerview_events)!!)

    private fun details(eventId: String): ActivityController<EventDetailsActivity> {
        val intent = Intent(app, EventDetailsActivity::class.java)
            .putExtra(EventDetailsActivity.CALENDAR_ID_EXTRA, calendarId)
            .putExtra(EventDetailsActivity.EVENT_ID_EXTRA, eventId)
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(EventDetailsActivity::class.java, intent).setup()
    }

    private fun infoCard(activity: EventDetailsActivity): AttachmentTypeEventInfoBinding = host.runUntil(30_000) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        texts(list)
        (0 until list.childCount).firstNotNullOfOrNull {
            // getBinding gives null for rows bound to other layouts, so the first non-null result
            // is the info card.
            DataBindingUtil.getBinding<AttachmentTypeEventInfoBinding>(list.getChildAt(it)!!)
        }
    }

    // ---------------------------------------------------------------- the list

    @Test
    fun followedCalendarsEventsShowInDaySections() {
        followCalendar("list")
        // The two starts are 24 hours apart, so they always fall on different days.
        addEvent("Quiz night", 26)
        addEvent("Choir practice", 50)

        val fragment = showEvents()

        // Waits for the later event, then requires the earlier one to appear before it.
        val shown = host.runUntil(30_000) { shownEvents(fragment).takeIf { "Choir practice" in it } }
        assertTrue(shown.indexOf("Quiz night") in 0 until shown.indexOf("Choir practice"))
        // Each event comes under a header of its day.
        val adapter = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerview_events)!!.adapter!!
        // Footer rows are dropped; two events on two days give a header before each event.
        val types = (0 until adapter.itemCount).map(adapter::getItemViewType).filter { it != R.layout.rv_footer }
        assertEquals(listOf(R.layout.time_header, R.layout.item_event, R.layout.time_header, R.layout.item_event), types)
    }

    @Test
    fun tagFilterNarrowsTheEvents() {
        followCalendar("tags")
        // The owner sets a "jazz" filter on the calendar, and the resync brings it into the local
        // copy before the tab opens.
        FeedTesting.asUser(ownerId, "PUT", "/calendar",
            """{"calendarId":"$calendarId","filters":[{"keyword":"jazz","displayName":"Jazz","enabled":true}]}""")
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        addEvent("Jazz brunch", 26, listOf("jazz"))
        addEvent("Board games", 27, listOf("games"))
        val fragment = showEvents()
        host.runUntil(30_000) { shownEvents(fragment).takeIf { "Board games" in it && "Jazz brunch" in it } }

        // The tag row: "All", then "Jazz".
        val tags = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerview_event_tags)!!
        // The row shows "All" first, then each filter by its display name.
        assertEquals(listOf("All", "Jazz"), texts(tags))
        // Position 1 is "Jazz".
        tags.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Waits until the untagged-for-jazz event is gone; the jazz one must remain.
        host.runUntil(30_000) { shownEvents(fragment).takeIf { "Board games" !in it } }
        assertTrue("Jazz brunch" in shownEvents(fragment))
    }

    @Test
    fun aSelectedTagTheOwnerDisablesLeavesTheOtherTagsAfterTheRefresh() {
        followCalendar("tagsoff")
        fun tag(keyword: String, enabled: Boolean) = JsonObject().apply {
            addProperty("keyword", keyword); addProperty("displayName", keyword.replaceFirstChar { it.uppercase() }); addProperty("enabled", enabled)
        }
        FeedTesting.asUser(ownerId, "PUT", "/calendar", """{"calendarId":"$calendarId","filters":[${tag("jazz", true)},${tag("folk", true)}]}""")
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        addEvent("Jazz brunch", 26, listOf("jazz"))
        addEvent("Folk night", 27, listOf("folk"))
        val fragment = showEvents()
        host.runUntil(30_000) { shownEvents(fragment).takeIf { "Folk night" in it && "Jazz brunch" in it } }
        val tags = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerview_event_tags)!!
        // Position 2 is "Folk", after "All" and "Jazz"; selecting it hides the jazz event.
        tags.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        host.runUntil(30_000) { shownEvents(fragment).takeIf { "Jazz brunch" !in it } }
        // The calendar as stored before the change, passed below as the previous state.
        val before = runBlocking { calendarRepository.getCalendar(calendarId) }

        // The owner turns the "folk" tag off; the calendar is refreshed as CalendarDetailsFragment does it.
        FeedTesting.asUser(ownerId, "PUT", "/calendar",
            """{"calendarId":"$calendarId","filters":[${tag("jazz", true)},${tag("folk", false)}]}""")
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        // The new calendar comes first and the stored earlier one second.
        fragment.submitUpdate(DetailedCalendar(runBlocking { calendarRepository.getCalendar(calendarId) }, false), DetailedCalendar(before, false))
        host.settle(500)

        // The disabled "Folk" tag is gone from the row, and tapping "All" afterwards shows both
        // events again.
        assertEquals(listOf("All", "Jazz"), texts(tags))
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.runUntil(30_000) { shownEvents(fragment).takeIf { "Jazz brunch" in it && "Folk night" in it } }
    }

    @Test
    fun scrollingBackLoadsOlderEvents() {
        followCalendar("older")
        (1..12).forEach { addEvent("Past meetup $it", -24L * it) }
        // Meetup n starts 24·n hours ago, so meetup 1 is the latest past event and meetup 12 the
        // oldest.
        addEvent("Next meetup", 26)
        val fragment = showEvents()
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerview_events)!!
        // The first load shows the 10 latest past events.
        host.runUntil(30_000) { shownEvents(fragment).takeIf { "Past meetup 10" in it } }
        // Meetup 12 is older than the ten latest, so it must not be shown yet.
        assertFalse("Past meetup 12" in shownEvents(fragment))

        // After jumping to the top and letting the list settle, a further upward scroll asks for
        // older events.
        list.scrollToPosition(0)
        host.settle(500)
        list.scrollBy(0, -100)

        host.runUntil(30_000) { shownEvents(fragment).takeIf { "Past meetup 12" in it } }
    }

    @Test
    fun eventAddedOnTheServerAppearsAfterTheSync() {
        followCalendar("sync")
        addEvent("First gig", 26)
        val fragment = showEvents()
        host.runUntil(30_000) { shownEvents(fragment).takeIf { "First gig" in it } }
        // The screen is closed before the new events are added; the checks below read the local
        // database through eventRepository.
        fragment.activity!!.finish()

        val added = addEvent("Second gig", 30)
        val past = addEvent("Old gig", -30)
        // What the "deltas" push starts: the before worker brings the past event, the after one the next.
        ForcedEventsSyncWorker.enqueue(calendarId, true)

        // Polls the database until the future event has been stored, then the past one.
        val synced = host.runUntil(30_000) { runBlocking(Dispatchers.IO) { eventRepository.getDbEvent(added) } }
        assertEquals("Second gig", synced.name)
        assertEquals("Old gig", host.runUntil(30_000) { runBlocking(Dispatchers.IO) { eventRepository.getDbEvent(past) } }.name)
    }

    // ---------------------------------------------------------------- details

    @Test
    fun eventOpensOnItsDetails() {
        followCalendar("details")
        val eventId = addEvent("Harbour walk", 26)
        // The location is added to the server's copy before the list loads, so the details show
        // it.
        server.event(eventId).add("location", JsonObject().apply {
            addProperty("name", "Old harbour"); addProperty("address", "Quay 1"); addProperty("coordinates", "54.3,10.1")
        })
        val fragment = showEvents()
        host.runUntil(30_000) { shownEvents(fragment).takeIf { "Harbour walk" in it } }

        // A tap on the event's card opens its details.
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerview_events)!!
        // Position 1, because the event's day header sits at position 0.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric records the intent the tap started without launching it, so the test builds
        // the activity from that intent itself.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EventDetailsActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, started).setup().get()

        val card = infoCard(activity)
        val shown = texts(card.root)
        assertTrue(shown.toString(), "Harbour walk" in shown)
        assertTrue(shown.toString(), shown.any { "Old harbour" in it })
        // The going count, zero before anyone has answered.
        assertTrue(shown.toString(), shown.any { it.startsWith("0 ") && "going" in it.lowercase() })
        // The time section's sub-binding must show at least one non-blank text.
        assertTrue(shown.toString(), card.descriptionTime!!.let { texts(it.root) }.any { it.isNotBlank() })
    }

    @Test
    fun rsvpGoingChangesTheFiguresAndStaysAfterReopening() {
        followCalendar("rsvp")
        val eventId = addEvent("Open rehearsal", 26)
        val first = details(eventId)
        // Waits until the card shows a count starting with "0 ".
        host.runUntil(30_000) { texts(infoCard(first.get()).root).takeIf { t -> t.any { it.startsWith("0 ") } } }
        host.settle(500)

        infoCard(first.get()).descriptionRsvp!!.btnRsvp.performClick()

        // Waits until the server has recorded this user's RSVP.
        host.runUntil(30_000) { server.rsvp(eventId, userId) }
        assertEquals("going", server.rsvp(eventId, userId).get("status").asString)
        // The first activity is torn down fully, so the second one loads on its own.
        first.pause().stop().destroy()

        val again = details(eventId).get()
        // After reopening, the count starts with "1 " and the RSVP button stays checked.
        host.runUntil(30_000) { texts(infoCard(again).root).takeIf { t -> t.any { it.startsWith("1 ") } } }
        assertTrue(infoCard(again).descriptionRsvp!!.btnRsvp.isChecked)
    }

    @Test
    fun getTicketOpensTheTicketPageInACustomTab() {
        followCalendar("ticket")
        val eventId = addEvent("Gala", 26)
        // A ticket posting with a count of 20 and a page address, which the tab's URL must carry.
        server.addTicketPosting(eventId, "Gala tickets", 20, "http://127.0.0.1/tickets/gala")
        val activity = details(eventId).get()
        // Waits until the get-ticket button is visible.
        val card = host.runUntil(30_000) { infoCard(activity).takeIf { it.btnGetTicket.visibility == View.VISIBLE } }

        card.btnGetTicket.performClick()

        val tab = host.runUntil(30_000) { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // The session extra marks the intent as a Custom Tabs launch.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        val url = tab.data!!
        // The query is cut off before comparing the page address; the token must be one the server
        // accepts, the ids must match, and getting a ticket also answers going.
        assertEquals("http://127.0.0.1/tickets/gala", url.toString().substringBefore('?'))
        assertTrue(server.isTokenValid(url.getQueryParameter("token")))
        assertEquals(listOf(calendarId, eventId), listOf(url.getQueryParameter("calendarId"), url.getQueryParameter("eventId")))
        assertEquals("going", server.rsvp(eventId, userId).get("status").asString)
    }

    @Test
    fun eventIsLinkedToAndUnlinkedFromAnotherOfMyCalendars() {
        followCalendar("link")
        // The user's own private calendar, synced locally so the linking screen can list it.
        val mine = server.addCalendar(userId, "My picks", "private")
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        val eventId = addEvent("Book fair", 26)
        val intent = Intent(app, EventLinkingActivity::class.java)
            .putExtra("EVENT_ID_EXTRA", eventId)
            .putExtra("EVENT_TITLE_EXTRA", "Book fair")
            .putExtra("CURRENT_CALENDAR_ID_EXTRA", calendarId)
            .putExtra("ORIGINATING_CALENDAR_ID_EXTRA", calendarId)
        val activity: Activity = Robolectric.buildActivity(EventLinkingActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Rows that are not ViewGroups are skipped; the row wanted is the one whose texts include
        // "My picks".
        val row = host.runUntil(30_000) {
            texts(list)
            (0 until list.childCount).map { list.getChildAt(it)!! }.firstOrNull { "My picks" in texts(it as? ViewGroup ?: return@firstOrNull false) }
        }
        val item = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(row)!!
        // The binding is typed only as ViewDataBinding, so its view model is fetched by
        // reflection.
        val viewModel = item.javaClass.getMethod("getViewModel").invoke(item) as LinkListingItemViewModel

        row.performClick()
        // The first tap links the event to my calendar on the server and sets isLinked; the second
        // tap undoes both.
        host.runUntil(30_000) { server.eventCalendars(eventId).takeIf { mine in it } }
        host.runUntil(10_000) { viewModel.isLinked.get()?.takeIf { it } }

        row.performClick()
        host.runUntil(30_000) { server.eventCalendars(eventId).takeIf { mine !in it } }
        host.runUntil(10_000) { viewModel.isLinked.get()?.takeIf { !it } }
    }

    @Test
    fun eventILostAccessToShowsTheLostAccessMessage() {
        followCalendar("lost")
        // An event of a private calendar I am not (or no longer) in, e.g. opened from an old link.
        calendarId = server.addCalendar(ownerId, "Staff room", "private")
        val eventId = addEvent("Secret party", 26)

        val activity = details(eventId).get()

        // Waits for the app's AlertDialog to be shown.
        val dialog = host.runUntil(30_000) { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        assertEquals(app.getString(R.string.you_dont_have_access_to_this_item_anymore),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Pressing the positive button is expected to close the details screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle(200)
        assertTrue(activity.isFinishing)
    }
}
