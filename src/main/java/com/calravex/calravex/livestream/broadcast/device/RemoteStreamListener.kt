/*
 * Notified once per remote uid on its first stream start and its offline removal.
 */
package com.calravex.calravex.livestream.broadcast.device

interface RemoteStreamListener {
    fun onRemoteStreamConnected(uid: Int)
    fun onRemoteStreamDisconnected(uid: Int)
}
