/*
 * Runs the app's repositories, taken from the dependencies BaseApp provides, against the
 * StubServer at Host.server, under Robolectric. Most tests sign in through userRepository first,
 * seed the server with calendars, events or other records, call one repository method, and then
 * read the result back from the server's records or from the app's Room database. The app's
 * network calls run on their own threads, so callback and LiveData results are awaited by idling
 * the main looper between short sleeps. Database reads go through io, which moves them off the
 * main thread the test runs on.
 */
package com.calravex.calravex.repo

import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.calendarApi
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.chatRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.dependencies.memberRepository
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.common.dependencies.organisationRepository
import com.calravex.calravex.common.dependencies.rsvpRepository
import com.calravex.calravex.common.dependencies.s3Repository
import com.calravex.calravex.common.dependencies.streamRepository
import com.calravex.calravex.common.dependencies.ticketsRepository
import com.calravex.calravex.common.dependencies.userApi
import com.calravex.calravex.common.dependencies.userRepository
import androidx.lifecycle.LiveData
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.events.edit.data.model.EventBodyApiModel
import com.calravex.calravex.events.edit.data.model.data.api.GooglePlacesRepository
import com.calravex.calravex.events.rsvp.RsvpStatus
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.calendar.people.data.entity.MemberPermissions
import com.calravex.calravex.user.utils.LoginException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.calravex.calravex.start.Host
import stubserver.StubServer

/**
 * Each job through the app's own repositories, as BaseApp joins them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    /**
     * Host.server is lazy and is started at most once in the JVM, so every test here and in the
     * other test classes talks to the same server and sees records left by earlier tests.
     */
    companion object {
        val server: StubServer = Host.server
    }

    /**
     * This is a getter rather than a stored value, so each test reads the application Robolectric
     * made for that test; the cast fails if that application is not a BaseApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    /**
     * Adds the account on the server with a fixed password, then logs in with it through the
     * repository, which stores the session and token. Each test passes its own email because the
     * shared server keeps the accounts made by earlier tests.
     */
    private fun signIn(email: String): String {
        val userId = server.addUser(email, "secret1", "Ann Example")
        runBlocking { userRepository.login(email, "secret1") }
        return userId
    }

    @Test
    fun loginAddsTheAccountAndItsTokenGoesOnRequests() {
        val userId = signIn("ann@example.org")

        // The session now holds the id the server gave the account.
        assertEquals(userId, SessionManager.getInstance(app).session?.userId)
        // The token the repository reports is one the server issued and still accepts.
        assertTrue(server.isTokenValid(userRepository.getUserToken()))
        // The account call needs the login token.
        assertEquals("ann@example.org", runBlocking { userRepository.getMyProfile(userId) }.email)
    }

    @Test
    fun wrongPasswordAndUnknownEmailAreRefusedAsTheLoginScreenReadsThem() {
        server.addUser("bob@example.org", "secret1", "Bob")
        // Returns the exception the login threw, or null if the login succeeded.
        fun loginError(email: String, password: String) =
            runCatching { runBlocking { userRepository.login(email, password) } }.exceptionOrNull()

        // A known email with a wrong password and an unknown email are told apart, as Forbidden
        // and NotFound.
        assertEquals(LoginException.Forbidden, loginError("bob@example.org", "wrong"))
        assertEquals(LoginException.NotFound, loginError("nobody@example.org", "secret1"))
        // Neither refused login leaves a session behind.
        assertNull(SessionManager.getInstance(app).session)
    }

    @Test
    fun wrongLoginTokenGets401AndLogsOut() {
        val userId = signIn("cid@example.org")
        // The app keeps its login token in AccountManager under this account type, and the test
        // expects exactly one such account.
        val manager = android.accounts.AccountManager.get(app)
        val account = manager.getAccountsByType("com.calravex.calravex.account").single()
        // The current token is invalidated first, so the token read for the next request is the
        // replacement and not a cached copy.
        manager.invalidateAuthToken(account.type, userRepository.getUserToken())
        manager.setAuthToken(account, "Full access", "not-a-token")

        // The account call UserRepository.getMyProfile makes.
        val response = runBlocking { userApi.getAccount(userId) }
        // Gives work posted to the main looper about a second, 20 rounds of 50 ms, to run the
        // logout before the checks.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        // The call returns the refused response instead of throwing, so its status code can be
        // read.
        assertEquals(401, response.code())
        // AuthInterceptor logs out: the account goes and the auth screen opens as a new task.
        assertEquals(0, manager.getAccountsByType("com.calravex.calravex.account").size)
        // nextStartedActivity removes the recorded start from the queue, so it can be read only
        // once.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(GuestActivity::class.java.name, opened.component?.className)
        // The flag tells the guest screen that it was opened by a logout.
        assertTrue(opened.getBooleanExtra("REDIRECT_FROM_LOGOUT", false))
    }

    @Test
    fun rsvpAnswerIsStoredOnTheServer() {
        val userId = signIn("dan@example.org")
        val calendarId = server.addCalendar(userId, "Club", "public")
        val eventId = server.addEvent(calendarId, userId, "Meetup", "2030-01-01T10:00:00.000Z", "2030-01-01T11:00:00.000Z")

        // Adding the event gives the user an RSVP record on the server, and the next line reads
        // that record's id back.
        runBlocking { rsvpRepository.addPersonalEvent(eventId, calendarId) }
        // The status string this enum value carries is sent as is; the server is expected to store
        // it as "not going".
        runBlocking { rsvpRepository.updateRsvp(server.rsvp(eventId, userId).get("rsvpId").asString, RsvpStatus.NOT_GOING.status) }

        assertEquals("not going", server.rsvp(eventId, userId).get("status").asString)
    }

    @Test
    fun memberPermissionsChangeOnTheServer() {
        val ownerId = signIn("eve@example.org")
        val calendarId = server.addCalendar(ownerId, "Team", "private")
        val memberId = server.addUser("fay@example.org", "secret1", "Fay")
        // The member starts with the three flags passed as false.
        server.addMember(calendarId, memberId, false, false, false)

        // The repository must find the member; !! fails the test if it returns null.
        val member = runBlocking { memberRepository.getMember(calendarId, memberId) }!!
        // All four permissions are turned on, and canEdit is checked both on the server's link and
        // in a fresh read through the repository.
        runBlocking { memberRepository.updateMemberPermissions(calendarId, member, MemberPermissions(true, true, true, true)) }

        val permissions = server.link(calendarId, memberId).getAsJsonObject("permissions")
        assertTrue(permissions.get("canEdit").asBoolean)
        assertEquals(true, runBlocking { memberRepository.getMember(calendarId, memberId) }!!.permissions?.canEdit)
    }

    @Test
    fun uploadedPhotoIsStoredUnderItsKey() {
        signIn("gus@example.org")
        val bytes = byteArrayOf(1, 2, 3)

        // The key is the object path, and the returned URL ends with it.
        val url = runBlocking { s3Repository.uploadFile("photos/live/a.jpg", "image/jpeg", bytes) }

        assertTrue(url.endsWith("/photos/live/a.jpg"))
        // The server holds exactly the uploaded bytes under that key.
        assertArrayEquals(bytes, server.upload("photos/live/a.jpg"))
    }

    @Test
    fun selectedOrganisationIsSetOnTheServer() {
        val userId = signIn("hal@example.org")
        val orgId = server.addOrganisation("Acme", "ACM")
        server.addOrganisationMember(orgId, userId)
        // setOrg reports through callbacks and not a return value, so this flag records the
        // success callback.
        var done = false

        organisationRepository.setOrg(orgId, { done = true }, { })
        // Up to 40 rounds of about 50 ms, roughly two seconds, stopping the idling once the
        // callback has run; the assertion below fails if it never ran.
        repeat(40) { if (!done) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        assertTrue(done)
        assertEquals(orgId, server.selectedOrganisation(userId))
        // The selected organisation's name is also kept on the app side after the switch.
        assertFalse(organisationRepository.getSelectedOrgName().isNullOrEmpty())
    }

    @Test
    fun followedCalendarIsLinkedOnTheServerAndComesBackWithMyCalendars() {
        val userId = signIn("ida@example.org")
        val calendarId = server.addCalendar(server.addUser("ivy@example.org", "secret1", "Ivy"), "Choir", "public")

        // followCalendar returns LiveData, and await waits until it leaves LOADING.
        assertEquals(Status.SUCCESS, calendarRepository.followCalendar(calendarId, userId).await()?.status)
        // The server records the follow as a link whose last action is "create".
        assertEquals("create", server.link(calendarId, userId).get("lastActionType").asString)

        // Fetching stores the user's calendars in Room, which is where getDbCalendar reads from.
        io { calendarRepository.fetchMyCalendars() }
        assertEquals("Choir", io { calendarRepository.getDbCalendar(calendarId) }?.name)
    }

    @Test
    fun calendarUnfollowedOnAnotherDeviceLeavesMyCalendarsWithTheNextFetch() {
        val userId = signIn("pia@example.org")
        val calendarId = server.addCalendar(server.addUser("quin@example.org", "secret1", "Quin"), "Orchestra", "public")
        // The follow is made on the server directly, so only the fetch below brings it into the
        // app's database.
        server.follow(userId, calendarId)
        io { calendarRepository.fetchMyCalendars() }
        // After the first fetch the link is stored locally.
        assertNotNull(io { calendarRepository.getCalendarLink(calendarId) })

        // The call the app on the user's other device sends to unfollow it.
        io { calendarApi.deleteCalendar(calendarId).await() }
        // The delete above goes through the API and not the repository, so the local link stays
        // until this fetch replaces the stored calendars with the server's list.
        io { calendarRepository.fetchMyCalendars() }

        assertNull(io { calendarRepository.getCalendarLink(calendarId) })
    }

    @Test
    fun createdEventIsStoredAndItsDeleteReachesTheServer() {
        val userId = signIn("jon@example.org")
        val calendarId = server.addCalendar(userId, "Runs", "public")
        // Only the calendar, name, all-day flag, start and end times and time zones are set; every
        // other field is null.
        val body = EventBodyApiModel(null, null, calendarId, "Park run", null, false,
            "2030-02-01T08:00:00.000Z", "2030-02-01T09:00:00.000Z", "UTC", "UTC",
            null, null, null, null, null, null, null)

        val created = io { eventRepository.createEvent(body) }
        // created.eventId is the id the server gave the event, and the server stores it under the
        // name sent.
        assertEquals("Park run", server.event(created.eventId).get("name").asString)

        // The delete finds the event's calendar through the link the create stored.
        io { eventRepository.deleteEvent(created.eventId) }
        // The server marks the event as deleted instead of dropping it, and the event is also gone
        // from the local database.
        assertEquals("delete", server.event(created.eventId).get("lastActionType").asString)
        assertNull(io { eventRepository.getDbEvent(created.eventId) })
    }

    @Test
    fun ticketStateOfAnEventIsReadAndStored() {
        val userId = signIn("kay@example.org")
        val calendarId = server.addCalendar(userId, "Gigs", "public")
        val eventId = server.addEvent(calendarId, userId, "Concert", "2030-03-01T20:00:00.000Z", "2030-03-01T22:00:00.000Z")
        // One ticket posting for the event, so the tickets should be shown.
        server.addTicketPosting(eventId, "Entry", 10, "http://127.0.0.1/buy")

        // manageTickets reads the event's ticket state from the server, stores it in Room and
        // returns what the app may show.
        val permissions = io { ticketsRepository.manageTickets(eventId) }

        assertTrue(permissions.shouldShow)
        assertNotNull(io { app.database.ticketDao().getTicketStatus(eventId) })
    }

    @Test
    fun startedStreamIsListedForItsEvent() {
        val userId = signIn("lea@example.org")
        val calendarId = server.addCalendar(userId, "Talks", "public")
        val eventId = server.addEvent(calendarId, userId, "Talk", "2030-04-01T10:00:00.000Z", "2030-04-01T11:00:00.000Z")

        // A stream token must be issued for the event before a stream is created for it.
        assertFalse(runBlocking { streamRepository.getStreamToken(eventId) }.isNullOrEmpty())
        runBlocking { streamRepository.createStream(eventId, "stream-1", "Lea", 7) }

        // The server lists exactly one stream for the event, under the name passed to
        // createStream.
        assertEquals("Lea", server.streams(eventId).single().get("streamName").asString)
    }

    @Test
    fun markAllAsReadReadsEveryNotificationOnTheServer() {
        val userId = signIn("max@example.org")
        // Two unread notifications for the user, each identified by the id the server returns.
        val ids = listOf(server.addNotification(userId, "info", "one"), server.addNotification(userId, "info", "two"))

        runBlocking { notificationsRepository.markAllAsRead() }

        // One call marks every notification read, not just the latest.
        ids.forEach { assertTrue(server.notification(userId, it).get("hasBeenRead").asBoolean) }
    }

    @Test
    fun calendarConversationIsMadeOnceAndFoundAgain() {
        val userId = signIn("ned@example.org")
        val calendarId = server.addCalendar(userId, "Book club", "private")

        // The first call makes the calendar's conversation and the second must find the same one,
        // not make another.
        val first = runBlocking { chatRepository.getConversationId(calendarId) }
        val again = runBlocking { chatRepository.getConversationId(calendarId) }

        assertEquals(first.conversationId, again.conversationId)
        // The server ties the conversation to the calendar.
        assertEquals(calendarId, server.conversation(first.conversationId).get("calendarId").asString)
    }

    @Test
    fun deviceIsRegisteredForChatNotifications() {
        val userId = signIn("ola@example.org")

        // Sends the device's push token to the chat service.
        runBlocking { chatRepository.registerDeviceForNotifications("fcm-ola") }

        // The user has exactly this one device registered.
        assertEquals(listOf("fcm-ola"), server.chatDevices(userId))
    }

    @Test
    fun placeFoundBySearchGivesItsDetails() {
        // The server answers place searches with this one place and its coordinates.
        server.addPlace("Lantern Quay Hall", "1 Quay Street", -33.86, 151.21)
        val places = GooglePlacesRepository(app)

        // A lower-case part of the name matches, and exactly one prediction comes back.
        val prediction = runBlocking { places.getPredictions("lantern quay") }.single()
        // The details are looked up by the prediction's place id, and !! fails the test if none
        // are found.
        val place = runBlocking { places.getPlace(prediction.placeId) }!!

        assertEquals("1 Quay Street", place.address)
        // The latitude must match to within 1e-9.
        assertEquals(-33.86, place.geometry.location.lat, 1e-9)
    }

    /** Room refuses the main thread, which the test runs on; the app calls these off it. */
    private fun <T> io(read: suspend () -> T): T = runBlocking(kotlinx.coroutines.Dispatchers.IO) { read() }

    /** Runs the main looper until the resource has finished loading. */
    private fun <T> LiveData<Resource<T>>.await(): Resource<T>? {
        // Stays null until the LiveData sends its first value.
        var last: Resource<T>? = null
        observeForever { last = it }
        repeat(100) {
            // Returns the first value that is no longer LOADING, whether it is SUCCESS or an
            // error.
            if (last != null && last!!.status != Status.LOADING) return last
            // Up to 100 rounds of about 50 ms, roughly five seconds.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // On timeout this is whatever arrived last: null, or a LOADING resource.
        return last
    }
}
