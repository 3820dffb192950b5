package com.calravex.calravex.repo

import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.memberRepository
import com.calravex.calravex.common.dependencies.organisationRepository
import com.calravex.calravex.common.dependencies.rsvpRepository
import com.calravex.calravex.common.dependencies.s3Repository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.events.rsvp.RsvpStatus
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

    companion object {
        val server: StubServer = Host.server
    }

    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    private fun signIn(email: String): String {
        val userId = server.addUser(email, "secret1", "Ann Example")
        runBlocking { userRepository.login(email, "secret1") }
        return userId
    }

    @Test
    fun loginAddsTheAccountAndItsTokenGoesOnRequests() {
        val userId = signIn("ann@example.org")

        assertEquals(userId, SessionManager.getInstance(app).session?.userId)
        assertTrue(server.isTokenValid(userRepository.getUserToken()))
        // The account call needs the login token.
        assertEquals("ann@example.org", runBlocking { userRepository.getMyProfile(userId) }.email)
    }

    @Test
    fun wrongPasswordIsRefused() {
        server.addUser("bob@example.org", "secret1", "Bob")
        val error = runCatching { runBlocking { userRepository.login("bob@example.org", "wrong") } }.exceptionOrNull()

        assertTrue(error is LoginException)
        assertNull(SessionManager.getInstance(app).session)
    }

    @Test
    fun wrongLoginTokenGets401AndLogsOut() {
        val userId = signIn("cid@example.org")
        val manager = android.accounts.AccountManager.get(app)
        val account = manager.getAccountsByType("com.calravex.calravex.account").single()
        manager.invalidateAuthToken(account.type, userRepository.getUserToken())
        manager.setAuthToken(account, "Full access", "not-a-token")

        val error = runCatching { runBlocking { userRepository.getMyProfile(userId) } }.exceptionOrNull()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        assertNotNull(error)
        assertEquals(0, manager.getAccountsByType("com.calravex.calravex.account").size)
    }

    @Test
    fun rsvpAnswerIsStoredOnTheServer() {
        val userId = signIn("dan@example.org")
        val calendarId = server.addCalendar(userId, "Club", "public")
        val eventId = server.addEvent(calendarId, userId, "Meetup", "2030-01-01T10:00:00.000Z", "2030-01-01T11:00:00.000Z")

        runBlocking { rsvpRepository.addPersonalEvent(eventId, calendarId) }
        runBlocking { rsvpRepository.updateRsvp(server.rsvp(eventId, userId).get("rsvpId").asString, RsvpStatus.NOT_GOING.status) }

        assertEquals("not going", server.rsvp(eventId, userId).get("status").asString)
    }

    @Test
    fun memberPermissionsChangeOnTheServer() {
        val ownerId = signIn("eve@example.org")
        val calendarId = server.addCalendar(ownerId, "Team", "private")
        val memberId = server.addUser("fay@example.org", "secret1", "Fay")
        server.addMember(calendarId, memberId, false, false, false)

        val member = runBlocking { memberRepository.getMember(calendarId, memberId) }!!
        runBlocking { memberRepository.updateMemberPermissions(calendarId, member, MemberPermissions(true, true, true, true)) }

        val permissions = server.link(calendarId, memberId).getAsJsonObject("permissions")
        assertTrue(permissions.get("canEdit").asBoolean)
        assertEquals(true, runBlocking { memberRepository.getMember(calendarId, memberId) }!!.permissions?.canEdit)
    }

    @Test
    fun uploadedPhotoIsStoredUnderItsKey() {
        signIn("gus@example.org")
        val bytes = byteArrayOf(1, 2, 3)

        val url = runBlocking { s3Repository.uploadFile("photos/live/a.jpg", "image/jpeg", bytes) }

        assertTrue(url.endsWith("/photos/live/a.jpg"))
        assertArrayEquals(bytes, server.upload("photos/live/a.jpg"))
    }

    @Test
    fun selectedOrganisationIsSetOnTheServer() {
        val userId = signIn("hal@example.org")
        val orgId = server.addOrganisation("Acme", "ACM")
        server.addOrganisationMember(orgId, userId)
        var done = false

        organisationRepository.setOrg(orgId, { done = true }, { })
        repeat(40) { if (!done) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        assertTrue(done)
        assertEquals(orgId, server.selectedOrganisation(userId))
        assertFalse(organisationRepository.getSelectedOrgName().isNullOrEmpty())
    }
}
