/*
 * Exercises the DAOs of the instance AppDatabase.getInstance returns, calling destroy on it after
 * every test. Writes and reads run on one background thread through onIo, which blocks the test
 * until each block finishes. LiveData queries are read through await, which idles the main looper
 * until a value arrives or five seconds pass. The tests cover the table set, followed-calendar and
 * event queries with their filters and ordering, and the discover and organisation orders that
 * decide which calendars deleteIfUnused removes. They also cover replacing versus ignoring
 * inserts, paged pending notifications, and read-back of every converted column type.
 */
package com.calravex.calravex.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.paging.LimitOffsetDataSource
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.activity.model.api.DisplayProperties
import com.calravex.calravex.activity.model.api.DisplayProperty
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.calendar.model.CoverPhoto
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.common.data.model.AttachmentData
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.EventLink
import com.calravex.calravex.events.rsvp.Rsvp
import com.calravex.calravex.events.tickets.data.entity.TicketStatus
import com.calravex.calravex.user.model.User
import com.calravex.calravex.user.model.api.Permissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase
    /**
     * One thread, so queued database work runs in submission order; it is shut down in close after
     * the database.
     */
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun open() {
        db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() {
        db.destroy()
        io.shutdown()
    }

    /** Room refuses queries on the main thread, which is the test's thread. */
    private fun <T> onIo(block: () -> T): T = io.submit(Callable { block() }).get()

    /**
     * Returns null both when the LiveData emits null and when nothing arrives within five seconds;
     * received only tells the loop apart from those cases. The observer is removed before
     * returning, so later emissions no longer change value.
     */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        var received = false
        val observer = Observer<T> { value = it; received = true }
        observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        while (!received && System.currentTimeMillis() < end) {
            // The observer is called on the main looper, so idle() is what delivers the value to
            // this loop.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        removeObserver(observer)
        return value
    }

    /**
     * lastActionType defaults to "create" and can be set to null; order is stored inside
     * CalendarSettings.
     */
    private fun calendar(id: String, name: String = id, action: String? = "create", order: Int? = null) =
        Calendar(calendarId = id, name = name, lastActionType = action, calendarSettings = CalendarSettings(order = order))

    /**
     * Only the id, calendar, start, end and tags vary between events; the id is passed both first
     * and fourth, and every other argument is fixed.
     */
    private fun event(id: String, calendarId: String, start: String, end: String, tags: ArrayList<String>?) =
        Event(id, calendarId, null, id, null, null, null, start, end, null, null, false, null, null, tags,
            null, null, null, "default", null, null, 1, false, false, null, null, null)

    @Test
    fun opensWithItsThirteenTablesAndEveryDao() {
        // generateSequence stops at its first null, which moveToNext returning false produces
        // after the last row.
        val tables = onIo {
            db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            }
        }
        // containsAll rather than equality, so any extra tables in sqlite_master do not fail the
        // check.
        assertTrue(tables.containsAll(listOf("calendars", "users", "calendar_links", "events", "event_links", "notifications",
            "ticket_statuses", "rsvp", "organisations", "search_hints", "reminders", "members", "streams")))

        // On an empty database every lookup gives null, zero or an empty list.
        onIo {
            assertNull(db.calendarDao().getCalendar("x"))
            assertNull(db.userDao().loadFirstUser())
            assertNull(db.calendarLinkDao().getCalendarLink("x"))
            assertNull(db.eventDao().getEvent("x"))
            assertNull(db.eventLinkDao().getEventLink("x"))
            assertEquals(0, db.notificationDao().count())
            assertNull(db.ticketDao().getTicketStatus("x"))
            assertNull(db.organisationDao().getSelectedOrganisation())
            assertNull(db.rsvpDao().getRsvp("x"))
            assertTrue(db.searchHintsDao().selectSearchHints("%").isEmpty())
            assertTrue(db.reminderDao().getEventReminders("x").isEmpty())
            assertNull(db.memberDao().getMember("c", "u"))
            assertNull(db.streamDao().getStream("x"))
        }
    }

    @Test
    fun followedCalendarsAreThoseTheUserLinksThatAreNotDeleted() {
        onIo {
            // Besides the followed ones: c is marked "delete", d has no link at all, and e is
            // linked only to user "v".
            db.calendarDao().insert(listOf(
                calendar("a", "Alpha", "create", 2), calendar("b", "Beta", "update", 1),
                calendar("c", "Gamma", "delete"), calendar("d", "Delta"), calendar("e", "Epsilon")))
            db.calendarLinkDao().insert(listOf(
                CalendarLink("a", "u"), CalendarLink("b", "u"), CalendarLink("c", "u"), CalendarLink("e", "v")))
        }

        val followed = onIo { db.calendarLinkDao().getAllFollowedCalendarsList("u") }
        // Only a and b qualify for "u", and b, with order 1, comes before a, with order 2.
        assertEquals(listOf("b", "a"), followed.map { it.calendarId })
        // is_followed is stored false; the query reports it as followed
        assertTrue(followed.all { it.isFollowed })
        // The second argument narrows by name: of Alpha and Beta, only "Alpha" contains "lph".
        assertEquals(listOf("a"), onIo { db.calendarLinkDao().getAllFollowedCalendarsList("u", "%lph%") }.map { it.calendarId })
        // The LiveData query gives the same list in the same order.
        assertEquals(listOf("b", "a"), db.calendarLinkDao().getAllFollowedCalendarsLiveData("u").await()?.map { it.calendarId })
    }

    @Test
    fun lastActionDateIsTheUsersOwn() {
        onIo {
            db.calendarDao().insert(listOf(calendar("a"), calendar("b")))
            db.calendarLinkDao().insert(listOf(
                CalendarLink("a", "u", actionDate = "2030-01-02T00:00:00.000Z"),
                CalendarLink("b", "v", actionDate = "2030-01-03T00:00:00.000Z")))
        }

        // u's own link date is returned, not the later date on v's link.
        assertEquals("2030-01-02T00:00:00.000Z", onIo { db.calendarLinkDao().loadLastActionDateSync("u") })
    }

    @Test
    fun eventsOfACalendarAroundADateWithATag() {
        // The reference time: "old" and "recent" start before it, and the other four after it.
        val now = "2020-06-01T00:00:00Z"
        onIo {
            db.eventDao().insert(listOf(
                event("old", "c1", "2020-01-01T10:00:00Z", "2020-01-01T11:00:00Z", arrayListOf("music")),
                event("recent", "c1", "2020-05-01T10:00:00Z", "2020-05-01T11:00:00Z", arrayListOf("music")),
                event("next", "c1", "2020-07-01T10:00:00Z", "2020-07-01T11:00:00Z", arrayListOf("music", "jazz")),
                event("sport", "c1", "2020-07-02T10:00:00Z", "2020-07-02T11:00:00Z", arrayListOf("sport")),
                event("untagged", "c1", "2020-07-03T10:00:00Z", "2020-07-03T11:00:00Z", null),
                event("elsewhere", "c2", "2020-07-01T10:00:00Z", "2020-07-01T11:00:00Z", arrayListOf("music"))))
            // eventId is set after construction; each c1 event is linked for user "u" in c1, and
            // "elsewhere" in c2.
            db.eventLinkDao().insertLinks(listOf("old", "recent", "next", "sport", "untagged").map { id ->
                EventLink("c1", "u").apply { eventId = id }
            } + EventLink("c2", "u").apply { eventId = "elsewhere" })
            // Only "next" has an RSVP, recorded for calendar c1.
            db.rsvpDao().insert(listOf(Rsvp("r1", "next", setOf("c1"), "going", null, null)))
        }

        // one past event (the latest) and every later one with the tag, in start order
        val music = db.eventDao().getDetailedEvents("c1", "%\"music\"%", now, 1).await()!!
        // With a past limit of 1, only "recent", the later of the two past events, is kept. "next"
        // is the only later c1 event tagged "music"; "sport" and "untagged" lack the tag, and
        // "elsewhere" belongs to c2.
        assertEquals(listOf("recent", "next"), music.map { it.event.eventId })
        // music[1] is "next", the one event with an RSVP; the others get null.
        assertEquals("going", music[1].rsvp?.status)
        assertNull(music[0].rsvp)

        // With pattern "%" and a past limit of 5, both past events appear along with every later
        // c1 event, including "untagged" whose tags are null, in start order.
        val all = db.eventDao().getDetailedEvents("c1", "%", now, 5).await()!!
        assertEquals(listOf("old", "recent", "next", "sport", "untagged"), all.map { it.event.eventId })
    }

    @Test
    fun anUnusedCalendarIsDeletedAndAListedOneKept() {
        // Four plain calendars first, with a rating of 4 on "explore".
        onIo {
            db.calendarDao().insert(listOf(calendar("explore"), calendar("org"), calendar("invalidated"), calendar("unlisted")))
            db.calendarDao().updateMyRating("explore", 4f)
        }
        onIo {
            // Full-row inserts over the same ids. "explore" takes the next discover order, "org"
            // an organisation order of 0 and "invalidated" discover order 5; "unlisted" is left as
            // first inserted. getNextDiscoverOrder is read inside apply, before this insert runs.
            db.calendarDao().insert(listOf(
                calendar("explore").apply { discoverOrder = db.calendarDao().getNextDiscoverOrder() },
                calendar("org").apply { orgOrder = 0 },
                calendar("invalidated").apply { discoverOrder = 5 }))
            // After the orders are invalidated, only "explore" is given a discover order again, 0.
            db.calendarDao().invalidateDiscoverOrders()
            db.calendarDao().insert(listOf(calendar("explore").apply { discoverOrder = 0 }))
            listOf("explore", "org", "invalidated", "unlisted").forEach { db.calendarDao().deleteIfUnused(it) }
        }
        // deleteIfUnused removed "invalidated" and "unlisted" and kept "explore" and "org".
        assertEquals(listOf("explore", "org"), onIo { db.calendarDao().selectAllWithIds(listOf("explore", "org", "invalidated", "unlisted")) }
            .map { it.calendarId }.sorted())
        // With "explore" at discover order 0, the next free order is 1.
        assertEquals(1, onIo { db.calendarDao().getNextDiscoverOrder() })
    }

    @Test
    fun replaceOverwritesAStoredCalendarAndIgnoreKeepsIt() {
        onIo {
            // chatId is set on this first row to show whether a later write keeps it.
            db.calendarDao().insert(listOf(calendar("a", "first").apply { chatId = "chat" }))
            // insertIgnore skips "a", which already exists, but still adds "b".
            db.calendarDao().insertIgnore(calendar("a", "second"), calendar("b", "new"))
        }
        assertEquals("first", onIo { db.calendarDao().getCalendar("a") }?.name)
        assertEquals("new", onIo { db.calendarDao().getCalendar("b") }?.name)

        // A list insert writes the whole row: the name becomes "third", and chatId, unset on the
        // new object, reads back as null.
        onIo { db.calendarDao().insert(listOf(calendar("a", "third"))) }
        val replaced = onIo { db.calendarDao().getCalendar("a") }!!
        assertEquals("third", replaced.name)
        assertNull(replaced.chatId)
    }

    @Test
    fun onlyPendingNotificationsNewestFirst() {
        // Only the id, status and date vary; the date is used in both date positions.
        fun notification(id: String, status: String, date: String) = Notification(id, "details", false, "calendar", date, "create", date,
            null, null, null, null, status, true, null, null, "c1", null, null, null, null, null, null, null, null)
        onIo {
            db.notificationDao().insert(listOf(notification("n1", "pending", "2020-01-01"), notification("n2", "accepted", "2020-01-03"),
                notification("n3", "pending", "2020-01-02")))
        }
        val pending = onIo {
            (db.notificationDao().getNotificationsAsDataSource("%pending").create() as LimitOffsetDataSource<Notification>).loadRange(0, 10)
        }
        // Read straight from Room's LimitOffsetDataSource with loadRange, with no PagedList.
        // "%pending" leaves out the accepted n2, and n3 (2020-01-02) comes before n1 (2020-01-01).
        assertEquals(listOf("n3", "n1"), pending.map { it.notificationId })
    }

    @Test
    fun convertedColumnsReadBackAsWritten() {
        // Every non-primitive column is set, so the equality check after reading back covers each
        // type conversion at once.
        val stored = Calendar(
            calendarId = "c", name = "Cal", coverPhoto = CoverPhoto("crop", "full"),
            attachments = listOf(Attachment("1", "button", AttachmentData(text = "Go", url = "https://x", colorHex = "ff0000"))),
            defaultPermissions = Permissions(canAdd = true, canEdit = false), filters = arrayListOf(Filter("Jazz", "#fff", true, "jazz")),
            calendarSettings = CalendarSettings(3, true, null, false))
        // The nested email, contact and privacy objects must come back equal.
        val user = User("u", emails = listOf(User.Email("a@b.c", isPrimary = true, isConfirmed = false)),
            contact = User.Contact(phoneNumber = "123"), privacy = User.Privacy(email = true))
        val properties = DisplayProperties().apply { put("accept", DisplayProperty(url = "https://accept", requestType = "DELETE")) }
        onIo {
            db.calendarDao().insert(listOf(stored))
            db.userDao().insert(user)
            db.rsvpDao().insert(listOf(Rsvp("r", "e", setOf("c1", "c2"), "going", null, null)))
            // The id is passed as null and is expected to be generated on insert.
            db.ticketDao().insertStatuses(TicketStatus(null, "c1", "e", true, false, null, null, null, null, null, 3, "paid",
                arrayListOf("c1", "c2"), null))
            db.notificationDao().insert(listOf(Notification("n", null, null, null, null, null, null, null, null, null, null, "pending",
                null, null, null, null, null, null, null, null, null, null, properties, null)))
        }

        assertEquals(stored, onIo { db.calendarDao().getCalendar("c") })
        // Written through colorHex and read back through color, the value stays "ff0000".
        assertEquals("ff0000", onIo { db.calendarDao().getCalendar("c") }!!.attachments!![0].data!!.color)
        assertEquals(user, onIo { db.userDao().selectUser("u") })
        // The RSVP's calendarId is a set and reads back as the same two ids.
        assertEquals(setOf("c1", "c2"), onIo { db.rsvpDao().getRsvp("e") }?.calendarId)
        // Found by a pattern that matches the quoted "c2" inside the stored linkedCalendars.
        val ticket = onIo { db.ticketDao().getTicketStatuses("%\"c2\"%") }.single()
        assertEquals(arrayListOf("c1", "c2"), ticket.linkedCalendars)
        assertTrue(ticket.id > 0)
        // The only notification stored here has just a status and display properties; the map must
        // survive the conversion.
        val readProperties = onIo {
            (db.notificationDao().getNotificationsAsDataSource("%").create() as LimitOffsetDataSource<Notification>).loadRange(0, 1)
        }.single().displayProperties
        assertEquals("DELETE", readProperties?.get("accept")?.requestType)
        assertNotNull(readProperties?.get("accept")?.url)
    }
}
