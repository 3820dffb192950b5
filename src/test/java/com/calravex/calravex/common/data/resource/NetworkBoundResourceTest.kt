/*
 * Drives NetworkBoundResource two ways. One is the event-details observable from eventRepository,
 * fed by a user, calendar and event created on Host.server. The other is hand-built subclasses
 * whose call LiveData the test supplies itself. Every resource's LiveData is recorded into a list
 * by record, and awaitMain turns the Robolectric main looper until a predicate over that list
 * holds. The details tests sign in before touching the server and open an event twice, so the
 * second opening finds a locally stored copy. The request-only test checks the value
 * saveCallResult received once SUCCESS is seen, and that an error response never reaches it.
 */
package com.calravex.calravex.common.data.resource

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calravex.calravex.common.AppExecutors
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.events.model.db.DetailedEvent
import com.calravex.calravex.start.Host
import org.junit.Assert.assertTrue
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The database-then-network flow as EventRepository's event details use it against the stand-in
 * server, and the request-only resource's save-before-success rule.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NetworkBoundResourceTest {

    /**
     * Handed to each hand-built resource in the request-only test.
     */
    private val executors = AppExecutors()
    /**
     * Written by saveCallResult as processedResponse.toString(), so a null processed value would
     * be stored as the text "null" rather than as null.
     */
    private var saved: String? = null
    /**
     * Returned by the first hand-built resource's createCall; that resource stays LOADING until
     * the test puts a Response into it.
     */
    private val call = MutableLiveData<Response<String>>()
    /**
     * A getter, so every access reads Host.server as it is at that moment.
     */
    private val server get() = Host.server

    /**
     * Returns the growing list of every Resource the details LiveData emits, so a test can inspect
     * intermediate LOADING states as well as the final one.
     */
    private fun details(calendarId: String, eventId: String) =
        record(eventRepository.getDetailedEventObservable(calendarId, eventId))

    /**
     * True once the last recorded state is SUCCESS or ERROR; with nothing recorded, lastOrNull
     * gives null, the let is skipped, and null == true is false, so an empty list counts as
     * unfinished.
     */
    private val List<Resource<DetailedEvent>>.finished get() = lastOrNull()?.status?.let { it != Status.LOADING } == true

    @Test
    fun storedEventShowsFirstThenTheServersIsSavedAndShown() {
        // The viewer signs in under its own address; the calendar and event belong to a separate
        // owner created directly on the server.
        Host.signIn("nbr-first@example.org")
        val ownerId = server.addUser("nbr-owner@example.org", "secret1", "Owner")
        val calendarId = server.addCalendar(ownerId, "Walks", "public")
        val eventId = server.addEvent(calendarId, ownerId, "Hill walk", "2030-06-01T09:00:00.000Z", "2030-06-01T12:00:00.000Z")

        // First opening, with nothing stored for this event yet: the flow must still end in
        // SUCCESS carrying the server's name.
        val first = details(calendarId, eventId)
        awaitMain { first.finished }
        assertEquals(Status.SUCCESS, first.last().status)
        assertEquals("Hill walk", first.last().data?.event?.name)

        // Opened again: the stored copy shows while the request runs, then the fetched one.
        val again = details(calendarId, eventId)
        awaitMain { again.finished }
        // Checked with any, not last: the stored copy only has to appear in some intermediate
        // LOADING emission.
        assertTrue(again.any { it.status == Status.LOADING && it.data?.event?.name == "Hill walk" })
        assertEquals(Status.SUCCESS, again.last().status)
    }

    @Test
    fun refusedRequestGivesTheServersErrorWithTheStoredEvent() {
        Host.signIn("nbr-error@example.org")
        val ownerId = server.addUser("nbr-private@example.org", "secret1", "Owner")
        val calendarId = server.addCalendar(ownerId, "Open", "public")
        // A second calendar of the same owner; the event is not added to it and the viewer is not
        // given access.
        val privateId = server.addCalendar(ownerId, "Board", "private")
        val eventId = server.addEvent(calendarId, ownerId, "Meeting", "2030-06-02T09:00:00.000Z", "2030-06-02T10:00:00.000Z")
        // Opening through the public calendar first stores the event locally, which is what the
        // later error state is expected to carry.
        val stored = details(calendarId, eventId)
        awaitMain { stored.finished }

        // Asked for through a calendar the user may not see: 403.
        val refused = details(privateId, eventId)
        awaitMain { refused.finished }

        assertEquals(Status.ERROR, refused.last().status)
        assertTrue(refused.last().message!!.contains("private"))
        // The locally stored event is still handed out on ERROR, even though the request named a
        // different calendar.
        assertEquals("Meeting", refused.last().data?.event?.name)
    }

    @Test
    fun requestResourceSavesTheProcessedBodyBeforeSuccessAndReportsFailures() {
        // The processing lambda turns the body into its length; a null body gives null.
        val resource = object : NetworkBoundResource<Int, String>(executors, { it?.length }) {
            override fun createCall(): LiveData<Response<String>> = call
            override fun saveCallResult(processedResponse: Int?) {
                saved = processedResponse.toString()
            }
        }
        // Recording starts before any response exists, so the initial LOADING with no data is
        // captured.
        val states = record(resource.asLiveData())
        assertEquals(Resource.loading<Int>(null), states.last())

        // Worked case: the body "four" has length 4, so saveCallResult receives 4 and stores "4",
        // and the final state is success(4).
        call.value = Response.success("four")
        awaitMain { states.last().status == Status.SUCCESS }
        assertEquals("4", saved)
        assertEquals(Resource.success(4), states.last())

        // Cleared so that any save by the failing resource would show up.
        saved = null
        val failing = object : NetworkBoundResource<Int, String>(executors, { it?.length }) {
            override fun createCall(): LiveData<Response<String>> =
                MutableLiveData(Response.error(404, ResponseBody.create(null, "")))
            override fun saveCallResult(processedResponse: Int?) {
                saved = processedResponse.toString()
            }
        }
        val failed = record(failing.asLiveData())
        awaitMain { failed.last().status == Status.ERROR }
        assertNull(saved)
        assertEquals(Status.ERROR, failed.last().status)
    }

    /**
     * observeForever has no lifecycle to end it, so the observer stays registered for the rest of
     * the test and appends every emission in order.
     */
    private fun <T> record(liveData: LiveData<T>): MutableList<T> =
        mutableListOf<T>().also { list -> liveData.observeForever { list.add(it) } }

    /** Runs the main looper until the disk thread's work has come back to it. */
    private fun awaitMain(done: () -> Boolean) {
        // Capped at 20 seconds; on timeout the loop just ends and the assertions that follow fail
        // on whatever state was reached.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle() runs everything queued on the main looper, which is where values posted from
            // background threads reach observers; the 10 ms sleep gives those threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
