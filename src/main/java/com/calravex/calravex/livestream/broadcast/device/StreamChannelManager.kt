package com.calravex.calravex.livestream.broadcast.device

import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import timber.log.Timber

/**
 * Reference counts joins so several callers can share one channel: it is joined on the first call
 * and left after the last.
 */
internal class StreamChannelManager(private var rtcEngine: RtcEngine?) {
    private var clientRole = Constants.CLIENT_ROLE_AUDIENCE
    private var channelJoins = 0
    var channelJoined = false

    fun joinChannelSafely(channelName: String, token: String?, userId: String?) {
        // A null token or userId is neither joined nor counted, so no matching leave should
        // follow.
        if (token == null || userId == null) {
            Timber.d("agora: token or userId is null")
            return
        }

        // Only the first join reaches the engine; later calls just raise the count.
        if (channelJoins <= 0) {
            joinChannel(token, channelName, userId)
        }
        channelJoins++
        Timber.d("agora: channelJoins.inc: $channelJoins")
    }

    /**
     * Releases one join of the channel and leaves it once no joins remain.
     *
     * @return `true` if the channel was left
     * `false` otherwise
     */
    fun leaveChannelSafely(): Boolean {
        channelJoins--
        Timber.d("agora: channelJoins.dec: $channelJoins")

        // Before the join callback has arrived, only the release that brings the count to zero
        // leaves, which also cancels the pending join. Otherwise false is returned.
        if (channelJoins <= 0 && (channelJoined || channelJoins == 0)) {
            leaveChannel()
            // Clears a negative count left by unmatched leaves.
            channelJoins = 0
            return true
        }
        return false
    }

    fun setBroadcastingProfile() {
        rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
    }

    fun setBroadcasterRole() {
        clientRole = Constants.CLIENT_ROLE_BROADCASTER
        rtcEngine?.setClientRole(clientRole)
    }

    fun setAudienceRole() {
        clientRole = Constants.CLIENT_ROLE_AUDIENCE
        rtcEngine?.setClientRole(clientRole)
    }

    fun destroy() {
        rtcEngine = null
    }

    /**
     * Joins the given channel with a user account.
     *
     * @param token The channel token.
     * @param channelName The channel to join.
     * @param userId The user account used to join the channel.
     */
    private fun joinChannel(token: String, channelName: String, userId: String) {
        try {
            rtcEngine?.joinChannelWithUserAccount(token, channelName, userId)
            Timber.d("agora: joining channel: $channelName; $userId")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves the current channel.
     */
    private fun leaveChannel() {
        rtcEngine?.leaveChannel()
        Timber.d("agora: leaving channel")
    }
}
