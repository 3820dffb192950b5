package com.calravex.calravex.livestream.broadcast.device

import io.agora.rtc.IRtcEngineEventHandler

/**
 * Receives the local user's join and leave events; LiveStreamEngine registers itself here to keep
 * channelJoined in step with the engine.
 */
interface ChannelListener {
    /**
     * Called when the local user has left the channel.
     * @param stats Channel statistics reported by the engine, if any.
     */
    fun onChannelLeave(stats: IRtcEngineEventHandler.RtcStats?)

    /**
     * Called when the local user has joined a channel.
     * @param channelName Channel name
     * @param uid User ID
     * @param elapsed Time elapsed (ms) reported by the engine for the join
     */
    fun onChannelJoined(channelName: String, uid: Int, elapsed: Int)
}
