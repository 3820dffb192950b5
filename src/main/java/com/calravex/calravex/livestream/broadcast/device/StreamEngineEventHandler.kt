/*
 * Turns Agora engine callbacks into three listener streams: join and leave go to channel
 * listeners, remote video start and offline stop go to video listeners, and per-uid connect and
 * disconnect go to stream listeners. A shared uid set merges audio and video, so a uid is
 * announced connected on whichever starts first and disconnected on the first offline stop that
 * removes it. LiveStreamEngine adds and removes listeners, and cleanUp empties every list and the
 * set when the engine is torn down.
 */
package com.calravex.calravex.livestream.broadcast.device

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import timber.log.Timber

/**
 * Callback events for the SDK
 */
internal class StreamEngineEventHandler : IRtcEngineEventHandler() {
    /**
     * Plain lists keep duplicates: a listener added twice is called twice, and each remove drops
     * one copy.
     */
    private val remoteVideoListeners = arrayListOf<RemoteVideoEngineListener>()
    private val channelListeners = arrayListOf<ChannelListener>()
    private val remoteStreamListeners = arrayListOf<RemoteStreamListener>()

    /**
     * Holds uids seen starting audio or video and not yet stopped offline. Set add and remove
     * report whether the set changed, which gates the connect and disconnect events.
     */
    private val remoteStreamUidList = mutableSetOf<Int>()

    override fun onError(err: Int) {
        Timber.d("""agora:
 onError($err)""")
    }

    /**
     * Called when the local user has joined a channel; forwards the event to the
     * channel listeners.
     * @param channel Channel name
     * @param uid User ID
     * @param elapsed Time elapsed (ms) reported by the engine for the join
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        Timber.d("""agora:
 onJoinChannelSuccess(uid: $uid)""")

        for (listener in channelListeners)
            listener.onChannelJoined(channel, uid, elapsed)
    }

    /**
     * Called when the local user has left the channel; forwards the event to the
     * channel listeners.
     *
     * @param stats Channel statistics reported by the engine, if any.
     */
    override fun onLeaveChannel(stats: RtcStats?) {
        Timber.d("""agora:
 onLeaveChannel(totalDuration: ${stats?.totalDuration})""")

        channelListeners.forEach { it.onChannelLeave(stats) }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // Only the offline stop and the starting state are handled; other states and stop reasons
        // send nothing. Example: video and then audio starting for uid 7 fire
        // onRemoteStreamConnected once, but onRemoteVideoOnline fires on each video start.
        when (state) {
            Constants.REMOTE_VIDEO_STATE_STOPPED -> {
                if (reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE) {
                    if (remoteStreamUidList.remove(uid)) {
                        Timber.d("""agora:
 onRemoteVideoStateChanged(removedUid, uid: $uid)""")
                        for (listener in remoteStreamListeners) {
                            listener.onRemoteStreamDisconnected(uid)
                        }
                    }

                    Timber.d("""agora:
 onRemoteVideoStateChanged(stopped_offline, uid: $uid)""")
                    // Video listeners hear of the offline stop even when the uid was not in the
                    // set.
                    for (listener in remoteVideoListeners)
                        listener.onRemoteVideoOffline(uid, reason)
                }
            }
            Constants.REMOTE_VIDEO_STATE_STARTING -> {
                if (remoteStreamUidList.add(uid)) {
                    Timber.d("""agora:
 onRemoteVideoStateChanged(newUidStarting, uid: $uid)""")
                    for (listener in remoteStreamListeners) {
                        listener.onRemoteStreamConnected(uid)
                    }
                }

                Timber.d("""agora:
 onRemoteVideoStateChanged(starting, uid: $uid)""")
                for (listener in remoteVideoListeners)
                    listener.onRemoteVideoOnline(uid, elapsed)
            }
        }
    }

    /**
     * Mirrors the video handler for the uid set and the stream listeners but calls no video
     * listeners.
     */
    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        when (state) {
            Constants.REMOTE_AUDIO_STATE_STOPPED -> {
                if (reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE) {
                    // If video already removed this uid, no second disconnect is sent.
                    if (remoteStreamUidList.remove(uid)) {
                        Timber.d("""agora:
 onRemoteAudioStateChanged(removedUid, uid: $uid)""")
                        for (listener in remoteStreamListeners) {
                            listener.onRemoteStreamDisconnected(uid)
                        }
                    }

                    Timber.d("""agora:
 onRemoteAudioStateChanged(stopped_offline, uid: $uid)""")
                }
            }
            Constants.REMOTE_AUDIO_STATE_STARTING -> {
                if (remoteStreamUidList.add(uid)) {
                    Timber.d("""agora:
 onRemoteAudioStateChanged(newUidStarting, uid: $uid)""")
                    for (listener in remoteStreamListeners) {
                        listener.onRemoteStreamConnected(uid)
                    }
                }

                Timber.d("""agora:
 onRemoteAudioStateChanged(starting, uid: $uid)""")
            }
        }
    }

    /**
     * After this, checkRemoteUid is false for every uid and no listener receives events until
     * registered again.
     */
    fun cleanUp() {
        remoteStreamUidList.clear()
        remoteStreamListeners.clear()
        remoteVideoListeners.clear()
        channelListeners.clear()
    }

    fun addRemoteVideoListener(engineListener: RemoteVideoEngineListener) {
        remoteVideoListeners.add(engineListener)
    }

    fun removeRemoteVideoListener(engineListener: RemoteVideoEngineListener) {
        remoteVideoListeners.remove(engineListener)
    }

    fun addChannelJoinListener(listener: ChannelListener) {
        channelListeners.add(listener)
    }

    fun removeChannelJoinListener(listener: ChannelListener) {
        channelListeners.remove(listener)
    }

    fun addRemoteStreamListener(listener: RemoteStreamListener) {
        remoteStreamListeners.add(listener)
    }

    fun removeRemoteStreamListener(listener: RemoteStreamListener) {
        remoteStreamListeners.remove(listener)
    }

    /**
     * True only between a uid's first audio or video start and its offline stop or the next
     * cleanUp.
     */
    fun checkRemoteUid(uid: Int): Boolean {
        return remoteStreamUidList.contains(uid)
    }
}
