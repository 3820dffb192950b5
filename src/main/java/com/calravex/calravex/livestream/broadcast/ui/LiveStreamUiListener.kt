/*
 * Callbacks for live stream controls: toggling app bars, video, camera and microphone, and
 * stopping the stream.
 */
package com.calravex.calravex.livestream.broadcast.ui

interface LiveStreamUiListener {

    fun onToggleAppbars()

    fun onVideoToggle()

    fun onCameraToggle()

    fun onMicToggle()

    fun onStopStream()
}
