/*
 * Wraps one Agora RtcEngine shared by reference count. The first create builds the engine, its
 * StreamChannelManager and video, and the destroy that brings the count to zero tears all of them
 * down. The object listens for its own join and leave callbacks to set
 * channelManager.channelJoined, which the manager's leave logic reads. Join methods set the
 * broadcasting profile, make a counted join and set the role. Other methods delegate to the engine
 * or the handler and do nothing while the engine is null.
 */
package com.calravex.calravex.livestream.broadcast.device

import android.content.Context
import android.view.SurfaceView
import com.calravex.calravex.livestream.broadcast.domain.StreamInfoProvider
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.UserInfo
import io.agora.rtc.video.VideoCanvas
import timber.log.Timber

object LiveStreamEngine : ChannelListener, StreamInfoProvider {
    private var mRtcEngine: RtcEngine? = null

    private val engineEventHandler = StreamEngineEventHandler()
    /**
     * Set only in create when a new engine is built, so any channel call or destroy before the
     * first create throws UninitializedPropertyAccessException.
     */
    private lateinit var channelManager: StreamChannelManager

    private var engineUsages= 0

    private var isFrontCamera = true

//    ChannelListener::onChannelLeave
    override fun onChannelLeave(stats: IRtcEngineEventHandler.RtcStats?) {
        channelManager.channelJoined = false
    }

//    ChannelListener::onChannelJoined
    override fun onChannelJoined(channelName: String, uid: Int, elapsed: Int) {
        channelManager.channelJoined = true
    }

    override fun getStreamId(uid: Int): String? {
        return getUserInfo(uid).userAccount
    }

    override fun getStreamUID(streamId: String): Int? {
        return getUserInfo(streamId).uid
    }

    fun checkRemoteUid(uid: Int): Boolean {
        return engineEventHandler.checkRemoteUid(uid)
    }

    fun create(context: Context, appId: String) {
        if (mRtcEngine == null) {
            Timber.d("agora: RtcEngine.create()")
            // Registered before the engine exists so that join callbacks reach channelManager from
            // the start; destroy removes it again.
            engineEventHandler.addChannelJoinListener(this)
            mRtcEngine = RtcEngine.create(context, appId, engineEventHandler)

            mRtcEngine?.let {
                channelManager = StreamChannelManager(it)
                it.enableVideo()
            }
        }
        // Counted on every call, so two creates need two destroys before the engine is released.
        engineUsages++
        Timber.d("agora: engineUsage.inc: $engineUsages")
    }

    fun destroy() {
        engineUsages--
        Timber.d("agora: engineUsage.dec: $engineUsages")

        // Example: after two creates, the first destroy leaves 1 and keeps the engine, and the
        // second reaches 0 and releases it. A surplus destroy is reset to 0 instead of going
        // negative.
        if (engineUsages <= 0) {
            Timber.d("agora: RtcEngine.destroy()")

            channelManager.destroy()
            mRtcEngine?.removeHandler(engineEventHandler)
            engineEventHandler.removeChannelJoinListener(this)
            // Clears every listener list, including those that callers added, so they must
            // register again after the next create.
            engineEventHandler.cleanUp()

            RtcEngine.destroy()
            mRtcEngine = null

            engineUsages = 0
        }
    }

    /**
     * Joins the given channel with the live broadcasting profile and switches to the
     * broadcaster role.
     *
     * @param channelName The channel to join.
     * @param userId The user account used to join the channel.
     * @param token The channel token; the channel is not joined when it is null.
     */
    fun joinChannelAsBroadcaster(channelName: String, userId: String, token: String? = null) {
        // The profile is set before joining and the role after the join call; with a null token
        // the join is skipped but both calls still run.
        channelManager.setBroadcastingProfile()
        channelManager.joinChannelSafely(channelName, token, userId)
        channelManager.setBroadcasterRole()
    }

    fun joinChannelAsAudience(channelName: String, userId: String?, token: String? = null) {
        channelManager.setBroadcastingProfile()
        channelManager.joinChannelSafely(channelName, token, userId)
        channelManager.setAudienceRole()
    }

    fun leaveChannel() =
            channelManager.leaveChannelSafely()

    fun setAudienceRole() =
            channelManager.setAudienceRole()

    fun createVideoSurfaceView(context: Context): SurfaceView =
            RtcEngine.CreateRendererView(context)

    fun addRemoteVideoListener(engineListener: RemoteVideoEngineListener) =
            engineEventHandler.addRemoteVideoListener(engineListener)

    fun removeRemoteVideoListener(engineListener: RemoteVideoEngineListener) =
            engineEventHandler.removeRemoteVideoListener(engineListener)

    fun addRemoteStreamListener(listener: RemoteStreamListener) =
            engineEventHandler.addRemoteStreamListener(listener)

    fun removeRemoteStreamListener(listener: RemoteStreamListener) =
            engineEventHandler.removeRemoteStreamListener(listener)

    fun addChannelJoinListener(listener: ChannelListener) =
            engineEventHandler.addChannelJoinListener(listener)

    fun removeChannelJoinListener(listener: ChannelListener) =
            engineEventHandler.removeChannelJoinListener(listener)

    fun setupLocalVideo(localVideoCanvas: VideoCanvas) {
            mRtcEngine?.setupLocalVideo(localVideoCanvas)
    }

    fun setupRemoteVideo(videoCanvas: VideoCanvas) {
            mRtcEngine?.setupRemoteVideo(videoCanvas)
    }

    fun muteRemoteAudio(uid: Int, muted: Boolean) {
            mRtcEngine?.muteRemoteAudioStream(uid, muted)
    }

    fun muteAllRemoteAudio(muted: Boolean) {
            mRtcEngine?.muteAllRemoteAudioStreams(muted)
    }

    fun setDefaultMuteAllRemoteAudioStreams(muted: Boolean) {
            mRtcEngine?.setDefaultMuteAllRemoteAudioStreams(muted)
    }

    fun setMicStreamEnabled(isEnabled: Boolean) {
            mRtcEngine?.muteLocalAudioStream(!isEnabled)
    }

    fun setVideoStreamEnabled(isEnabled: Boolean) {
            mRtcEngine?.muteLocalVideoStream(!isEnabled)
    }

    fun switchCamera(isFrontCamera: Boolean) {
        // The engine call only toggles the camera, so a request for the side already recorded is
        // ignored to keep the flag in step. For example, from the front camera switchCamera(false)
        // toggles once and a repeat call returns here.
        if (this.isFrontCamera == isFrontCamera) return
        mRtcEngine?.switchCamera()
        this.isFrontCamera = isFrontCamera
    }

    /**
     * The engine fills the passed UserInfo in place; with no engine it comes back unfilled.
     */
    private fun getUserInfo(uid: Int): UserInfo {
        val userInfo = UserInfo()
        mRtcEngine?.getUserInfoByUid(uid, userInfo)
        return userInfo
    }

    private fun getUserInfo(userAccount: String): UserInfo {
        val userInfo = UserInfo()
        mRtcEngine?.getUserInfoByUserAccount(userAccount, userInfo)
        return userInfo
    }
}
