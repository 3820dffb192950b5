/*
 * Walks through the live-stream flows end to end on one Robolectric phone against the server that
 * Host runs. Each test builds its own event and signs in a fresh user; the app keeps one session
 * per JVM, so any earlier user is logged out first. Other users' phones are RtcEngine instances
 * that join the event's channel, using the event id as the channel name, and post their streams to
 * the server's REST endpoint. Screens are opened with ActivityController and followed through the
 * intents they start. Waits poll through host.runUntil until the screen reaches the state under
 * test. tearDown leaves every extra engine, destroys the screens newest first and then destroys
 * the engine singleton.
 */
package com.calravex.calravex.livestream

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.R
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.databinding.ActivityEventDetailsBinding
import com.calravex.calravex.databinding.AttachmentTypeEventInfoBinding
import com.calravex.calravex.databinding.ActivityStreamGridBinding
import com.calravex.calravex.databinding.ActivityViewStreamBinding
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.livestream.audience.ui.activity.StreamGridActivity
import com.calravex.calravex.livestream.audience.ui.activity.ViewStreamActivity
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.ui.activity.LiveStreamActivity
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Live streams as users meet them, from an event's details on the stand-in server. This test JVM
 * is one phone; the other users' phones are further engines of the video-call stand-in in the
 * event's channel, whose streams are started on the server as their apps start them.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamJobsTest {

    /**
     * Read through a getter so each use sees the server Host holds at that moment.
     */
    private val server get() = Host.server
    private val host = Host()
    private val app get() = ApplicationProvider.getApplicationContext<BaseApp>()
    /**
     * Every shown screen is kept so tearDown can destroy it; next() relies on the last entry being
     * the screen currently on top.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * Extra engines playing other users' phones, left in tearDown so their channels do not carry
     * into later tests.
     */
    private val phones = mutableListOf<RtcEngine>()

    private lateinit var ownerId: String
    private lateinit var calendarId: String
    private lateinit var eventId: String

    @After
    fun tearDown() {
        phones.forEach { it.leaveChannel() }
        // Newest screen first, as the back stack would unwind; runCatching keeps one failing
        // lifecycle step from skipping the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        LiveStreamEngine.destroy()
        // Gives the pending callbacks and server calls from the shutdown time to finish before the
        // next test starts.
        host.settle(200)
    }

    /** An event of a public calendar of [ownerEmail]'s, happening now. */
    private fun event(ownerEmail: String) {
        // An owner already on the server is reused, otherwise created, so repeat calls with one
        // email work.
        ownerId = server.userIdByEmail(ownerEmail) ?: server.addUser(ownerEmail, "secret1", "Olive Owner")
        // nanoTime makes the calendar name distinct from those of earlier tests on the same
        // server.
        calendarId = server.addCalendar(ownerId, "Stage ${System.nanoTime()}", "public")
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // Starts 10 minutes ago and ends 2 hours ahead, so the event is in progress for the whole
        // test; seconds-precision ISO strings go to the server.
        eventId = server.addEvent(calendarId, ownerId, "Open air", now.minusSeconds(600).toString(), now.plusSeconds(7200).toString())
    }

    /**
     * The app keeps one session a JVM (SessionManager is a singleton): an earlier test's user is
     * signed out first, as the app's logout does it.
     */
    private fun signOutEarlierUser() {
        Host.start()
        ApplicationProvider.getApplicationContext<BaseApp>()
        // With no session there is nothing to log out.
        if (runBlocking { userRepository.getSessionAccount() } == null) return
        var done = false
        // logout reports completion through a callback; runUntil polls the flag until it is set,
        // or gives up after 30 s.
        userRepository.logout(true) { done = true }
        host.runUntil(30_000) { if (done) Unit else null }
    }

    /**
     * A timestamped address gives every test a brand-new user.
     */
    private fun signIn(tag: String): String {
        val email = "$tag-${System.nanoTime()}@example.org"
        signOutEarlierUser()
        Host.signIn(email)
        return email
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is recorded for
     * tearDown and for next().
     */
    private fun <T : Activity> show(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /**
     * Requires signedInEmail and event() to have been set first.
     */
    private fun details(): EventDetailsActivity {
        val userId = server.userIdByEmail(signedInEmail)
        // A viewer must follow the public calendar before the owner's event is available to it;
        // the owner needs no follow.
        if (userId != ownerId) server.follow(userId, calendarId)
        // The calendars are fetched on an IO thread and awaited before the screen opens, so the
        // repository already holds the followed calendar.
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        return show(EventDetailsActivity::class.java, Intent(app, EventDetailsActivity::class.java)
            .putExtra(EventDetailsActivity.CALENDAR_ID_EXTRA, calendarId)
            .putExtra(EventDetailsActivity.EVENT_ID_EXTRA, eventId)).also { details ->
            val shown = host.runUntil(30_000) { texts(details.window.decorView).takeIf { t -> t.any { "Open air" in it } } }
        }
    }

    /**
     * Set by each test before details() reads it.
     */
    private lateinit var signedInEmail: String

    /** The screen [from] started, shown. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = host.runUntil(30_000) { shadowOf(from).nextStartedActivity }
        assertEquals(cls.name, intent.component!!.className)
        controllers.last().pause()
        return show(cls, intent).also { host.settle(500) }
    }

    /** Another user's phone broadcasting in the event's channel, with its stream on the server. */
    private fun broadcaster(name: String, streamName: String): Int {
        val userId = server.addUser("phone-${System.nanoTime()}@example.org", "secret1", name)
        val phone = RtcEngine::class.java.getDeclaredConstructor(IRtcEngineEventHandler::class.java)
            .apply { isAccessible = true }.newInstance(object : IRtcEngineEventHandler() {})
        // The role is set before the join, so the phone enters the channel already broadcasting.
        phone.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        // The channel is named by the event id and the user id serves as the account, mirroring
        // how the app joins.
        phone.joinChannelWithUserAccount("token", eventId, userId)
        phones += phone
        // The engine reports the numeric uid it gave to the account; that uid goes into the stream
        // body.
        val uid = UserInfo().also { phone.getUserInfoByUserAccount(userId, it) }.uid
        // Registers the stream the way another user's app would, authenticated with that user's
        // login token; the body carries streamId (the user id), the stream name and the uid.
        val post = URL("${server.url()}/events/$eventId/streams").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("login-token", server.loginToken(userId))
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write("""{"streamId":"$userId","streamName":"$streamName","uid":$uid}""".toByteArray()) }
        assertEquals(200, post.responseCode)
        return uid
    }

    /**
     * The data-bound layout is the first child of the content frame.
     */
    private fun <B : ViewDataBinding> binding(activity: Activity): B =
        DataBindingUtil.findBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    /**
     * A SurfaceView anywhere inside the view counts as video being shown.
     */
    private fun showsVideo(view: View): Boolean = view is SurfaceView ||
            (view is ViewGroup && (0 until view.childCount).any { showsVideo(view.getChildAt(it)) })

    /**
     * Live means both conditions hold: the live line shows the count-formatted description and the
     * preview holds a video surface.
     */
    private fun waitForLive(details: EventDetailsActivity, count: Int) {
        val binding = binding<ActivityEventDetailsBinding>(details)
        val live = details.getString(R.string.event_details_live_stream_other_stream_description, count)
        host.runUntil(30_000) { if (binding.textEventDetailsLiveStream.text.toString() == live && showsVideo(binding.streamViewEventDetails)) Unit else null }
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    fun ownerBroadcastsFromTheEventAndStopsIt() {
        // The owner signs in and builds the event, so details() skips the follow step.
        signedInEmail = signIn("owner")
        event(signedInEmail)
        // a viewer's phone in the channel sees what the broadcast sends
        val seen = mutableListOf<String>()
        // A viewer phone in the event's channel records every remote video state change it
        // receives.
        val viewer = RtcEngine::class.java.getDeclaredConstructor(IRtcEngineEventHandler::class.java)
            .apply { isAccessible = true }.newInstance(object : IRtcEngineEventHandler() {
                override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) { seen += "$uid $state" }
            })
        viewer.joinChannelWithUserAccount("token", eventId, "viewer-${System.nanoTime()}")
        phones += viewer
        // Granted in advance so the broadcast screen can open camera and microphone without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val details = details()
        // the event's card offers the broadcast
        val list = details.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until the list has bound its event-info card and returns that card's binding.
        val card = host.runUntil(30_000) {
            texts(list)
            (0 until list.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<AttachmentTypeEventInfoBinding>(list.getChildAt(it)) }
        }
        card.attachmentActionButtons!!.btnLiveStream.performClick()
        host.settle(300)
        // The name dialog is the latest dialog shown after the card's live-stream button is
        // pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text_live_stream_name)!!.setText("Soundcheck")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val broadcast = next(details, LiveStreamActivity::class.java)

        // Waits until the server lists exactly one stream for the event.
        val stream = host.runUntil(30_000) { server.streams(eventId).singleOrNull() }
        assertEquals("Soundcheck", stream["streamName"].asString)
        assertEquals(ownerId, stream["initiator"].asJsonObject["userId"].asString)
        // The uid the server recorded for the initiator is the one the viewer's video events
        // carry.
        val uid = stream["initiator"].asJsonObject["uid"].asInt
        assertEquals("$uid ${Constants.REMOTE_VIDEO_STATE_STARTING}", seen.last())

        // stop, and confirm
        broadcast.onStopStream()
        host.settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle(300)
        assertTrue(broadcast.isFinishing)
        // The finishing screen is taken through pause and stop before the checks, so they see the
        // state after its onStop.
        controllers.last().pause().stop()
        host.settle(500)

        assertTrue(server.streams(eventId).isEmpty())
        assertEquals("$uid ${Constants.REMOTE_VIDEO_STATE_STOPPED}", seen.last())
    }

    @Test
    fun anotherUserSeesTheEventLiveAndWatchesTheStream() {
        // The owner is another user; only the broadcaster's phone and its server stream make the
        // event live.
        event("owner-${System.nanoTime()}@example.org")
        val uid = broadcaster("Olive Owner", "Main stage")
        signedInEmail = signIn("viewer")

        val details = details()
        waitForLive(details, 1)
        // With one stream, the streams button opens the single view.
        details.goToStreams()

        val single = next(details, ViewStreamActivity::class.java)
        val binding = binding<ActivityViewStreamBinding>(single)
        host.runUntil(30_000) { if (showsVideo(binding.streamView)) Unit else null }
        // The single view receives the broadcaster's uid as an extra; the -1 default makes a
        // missing extra fail the check.
        assertEquals(uid, single.intent.getIntExtra("live_stream_uid_key", -1))

        // the broadcaster stops: the stream ends on the server and leaves the view
        phones.single().leaveChannel()
        // Video is gone from the single view once the broadcaster's phone leaves.
        host.runUntil(30_000) { if (!showsVideo(binding.streamView)) Unit else null }
        assertTrue(server.streams(eventId).isEmpty())
    }

    @Test
    fun theEventShowsItsLiveStreamLineOnlyWhileAStreamIsLive() {
        event("owner-${System.nanoTime()}@example.org")
        signedInEmail = signIn("watcher")

        // the live line and its button, as far as the screen shows them
        fun liveInfo(details: EventDetailsActivity): List<String> {
            val binding = binding<ActivityEventDetailsBinding>(details)
            val line = binding.textEventDetailsLiveStream.text.toString()
            // Keeps only those of the screen's texts that match the live line or the live button,
            // so the assertion sees what texts() reports of the live section.
            return texts(details.window.decorView).filter { it == line || it == binding.btnEventDetailsLiveStream.text.toString() }
        }
        val before = details()
        // A second of settling gives the screen time to load any stream before the empty check.
        host.settle(1_000)
        assertEquals(emptyList<String>(), liveInfo(before))

        broadcaster("Olive Owner", "Main stage")
        // A new details screen opened after the stream is posted.
        val live = details()
        waitForLive(live, 1)
        // Exactly two texts in order: the description for one stream, then the button.
        assertEquals(listOf(live.getString(R.string.event_details_live_stream_other_stream_description, 1),
            binding<ActivityEventDetailsBinding>(live).btnEventDetailsLiveStream.text.toString()), liveInfo(live))
    }

    @Test
    fun withTwoStreamsTheViewerGetsTheGrid() {
        event("owner-${System.nanoTime()}@example.org")
        // Two users broadcast on the event before the viewer signs in.
        broadcaster("Olive Owner", "Main stage")
        broadcaster("Sam Second", "Backstage")
        signedInEmail = signIn("grid")

        val details = details()
        waitForLive(details, 2)
        // Both video uids must be in the view model before goToStreams; here it has to open the
        // grid, not the single view.
        host.runUntil(10_000) { if (details.viewModel.getVideoUidArray().size == 2) Unit else null }
        details.goToStreams()

        val grid = next(details, StreamGridActivity::class.java)
        val binding = binding<ActivityStreamGridBinding>(grid)
        // The grid is ready once both stream names are among its texts.
        host.runUntil(30_000) { texts(binding.streamGrid).takeIf { "Main stage" in it && "Backstage" in it } }
    }
}
