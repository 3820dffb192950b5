/*
 * Exercises the shared LiveStreamEngine singleton against a second RtcEngine that plays another
 * phone in the same channel. Each test creates the engine and registers one recording listener for
 * its channel, remote-stream and remote-video events. The other phone's handler records what it
 * hears of this engine. Joins are counted per holder: leaveChannel returns true only when the last
 * join is released, and a join without a token is not counted. Teardown leaves the second engine,
 * destroys the singleton and drains the looper, so no callbacks reach the next test.
 */
package com.calravex.calravex.livestream

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.livestream.broadcast.device.ChannelListener
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.device.RemoteStreamListener
import com.calravex.calravex.livestream.broadcast.device.RemoteVideoEngineListener
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The engine the live-stream screens share: joining as broadcaster (LiveStreamActivity) or as
 * audience (event details, grid, single view), and what each side hears of the other. The other
 * user's phone is a second engine of the video-call stand-in in the same channel.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamEngineTest {

    private val channel = "event-1"
    /**
     * Listener events in arrival order; tests compare slices of it with drop(n) to skip entries
     * already checked.
     */
    private val events = mutableListOf<String>()
    /**
     * One object implements all three listener interfaces, so channel, stream and video events
     * land in a single ordered list.
     */
    private val listener = object : ChannelListener, RemoteStreamListener, RemoteVideoEngineListener {
        override fun onChannelLeave(stats: IRtcEngineEventHandler.RtcStats?) { events += "left" }
        override fun onChannelJoined(channelName: String, uid: Int, elapsed: Int) { events += "joined $channelName $uid" }
        override fun onRemoteStreamConnected(uid: Int) { events += "connected $uid" }
        override fun onRemoteStreamDisconnected(uid: Int) { events += "disconnected $uid" }
        override fun onRemoteVideoOnline(uid: Int, elapsed: Int) { events += "video $uid" }
        override fun onRemoteVideoOffline(uid: Int, reason: Int) { events += "video off $uid" }
    }

    /** Another user's phone: what its engine hears of this one. */
    private val remoteEvents = mutableListOf<String>()
    /**
     * Rebuilt in each setUp, so every test starts with a fresh second phone.
     */
    private lateinit var remote: RtcEngine
    /**
     * Filled in by the second engine's join callback, so it stays 0 until that join has been
     * delivered on the looper.
     */
    private var remoteUid = 0

    @Before
    fun setUp() {
        // The singleton is created per test and destroyed in tearDown; the listeners must be added
        // after create, on the new engine.
        LiveStreamEngine.create(ApplicationProvider.getApplicationContext(), "app-id")
        LiveStreamEngine.addChannelJoinListener(listener)
        LiveStreamEngine.addRemoteStreamListener(listener)
        LiveStreamEngine.addRemoteVideoListener(listener)
        val handler = object : IRtcEngineEventHandler() {
            override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) { remoteUid = uid }
            override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
                remoteEvents += "video $uid $state"
            }
        }
        // The RtcEngine constructor is not public, so it is opened by reflection to give the
        // second phone its own event handler.
        remote = RtcEngine::class.java.getDeclaredConstructor(IRtcEngineEventHandler::class.java)
            .apply { isAccessible = true }.newInstance(handler)
    }

    @After
    fun tearDown() {
        // The second phone leaves before the singleton is destroyed, and idle() then flushes the
        // callbacks both produce.
        remote.leaveChannel()
        LiveStreamEngine.destroy()
        idle()
    }

    /**
     * Robolectric queues engine callbacks on the main looper; nothing reaches the listeners until
     * this runs them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun broadcasterJoinGivesTheUidTheStreamIsCreatedWithAndOthersSeeIt() {
        // The viewer joins first, so its own join produces no event on this engine's listener.
        remote.joinChannelWithUserAccount("token", channel, "viewer")
        idle()

        LiveStreamEngine.joinChannelAsBroadcaster(channel, "owner", "token")
        idle()

        // getStreamUID turns the account "owner" into the numeric uid the channel uses; it is
        // non-null only after the join.
        val uid = LiveStreamEngine.getStreamUID("owner")!!
        // The viewer is in the channel without broadcasting, so it raises no remote-stream or
        // video event here: only the join appears.
        assertEquals(listOf("joined $channel $uid"), events)
        // CreateStreamUseCase sends this uid; viewers map it back to the stream's id for its name
        assertEquals("owner", LiveStreamEngine.getStreamId(uid))
        // The viewer hears the broadcaster's video start exactly once.
        assertEquals(listOf("video $uid ${Constants.REMOTE_VIDEO_STATE_STARTING}"), remoteEvents)

        // True because this was the only join holding the channel.
        assertTrue(LiveStreamEngine.leaveChannel())
        idle()
        assertEquals("left", events.last())
        assertEquals("video $uid ${Constants.REMOTE_VIDEO_STATE_STOPPED}", remoteEvents.last())
    }

    @Test
    fun audienceHearsABroadcasterOnceAndItsStopOnceAndIsNotSeen() {
        // This engine joins as audience before the other phone arrives and turns broadcaster, so
        // every remote event below follows the join.
        LiveStreamEngine.joinChannelAsAudience(channel, "viewer", "token")
        remote.joinChannelWithUserAccount("token", channel, "owner")
        remote.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        idle()

        // audio and video both start, but the stream is reported once
        assertEquals(listOf("connected $remoteUid", "video $remoteUid"), events.drop(1))
        // checkRemoteUid is true while the broadcaster's stream is connected and false once it has
        // left, as the check further down shows.
        assertTrue(LiveStreamEngine.checkRemoteUid(remoteUid))
        // An audience member sends no video, so the other phone records nothing.
        assertTrue(remoteEvents.isEmpty())

        remote.leaveChannel()
        idle()
        // drop(3) skips the join, "connected" and "video" entries; leaving is again reported once
        // as a stream and once as video.
        assertEquals(listOf("disconnected $remoteUid", "video off $remoteUid"), events.drop(3))
        assertFalse(LiveStreamEngine.checkRemoteUid(remoteUid))
        assertTrue(LiveStreamEngine.leaveChannel())
    }

    /**
     * Two joins on the same channel are counted: the first leaveChannel only releases one and
     * returns false.
     */
    @Test
    fun stoppingABroadcastWhileEventDetailsHoldsTheChannelTurnsItIntoAudience() {
        remote.joinChannelWithUserAccount("token", channel, "viewer")
        LiveStreamEngine.joinChannelAsBroadcaster(channel, "owner", "token")
        idle()
        val uid = LiveStreamEngine.getStreamUID("owner")!!
        // back on the event's details, which joins the same channel before the broadcast screen stops
        LiveStreamEngine.joinChannelAsAudience(channel, "owner", "token")

        // LiveStreamActivity.onStop: the channel is still held, so the broadcaster turns audience
        assertFalse(LiveStreamEngine.leaveChannel())
        // Switching to audience stops the outgoing video without leaving, so the viewer sees
        // STOPPED while no "left" event fires.
        LiveStreamEngine.setAudienceRole()
        idle()
        assertEquals("video $uid ${Constants.REMOTE_VIDEO_STATE_STOPPED}", remoteEvents.last())
        assertFalse(events.contains("left"))

        // The second leave releases the last hold and returns true.
        assertTrue(LiveStreamEngine.leaveChannel())
    }

    @Test
    fun aJoinWithoutTokenIsSkippedAndNotCounted() {
        LiveStreamEngine.joinChannelAsAudience(channel, "viewer", null)
        idle()

        assertTrue(events.isEmpty())
        assertFalse(LiveStreamEngine.leaveChannel())
    }
}
