package com.calravex.calravex.livestream.broadcast.device

interface RemoteVideoEngineListener {
    /**
     * Called when the video of a remote user starts.
     * @param uid ID of the remote user.
     * @param elapsed Time elapsed (ms) reported by the engine.
     */
    fun onRemoteVideoOnline(uid: Int, elapsed: Int)

    /**
     * Called only when remote video stops because the remote user went offline.
     */
    fun onRemoteVideoOffline(uid: Int, reason: Int)

}
