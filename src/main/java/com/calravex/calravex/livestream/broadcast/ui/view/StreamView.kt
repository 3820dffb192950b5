/*
 * Hosts one engine-made SurfaceView and binds it to the local camera or to one remote uid.
 * setEngine must be called before any other public method, since liveStreamEngine is lateinit. The
 * uid field marks whether the view is bound: init sets it, and cleanUp removes the surface and
 * sets it back to null. The mic, video, camera and mute methods only forward to the engine.
 */
package com.calravex.calravex.livestream.broadcast.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import io.agora.rtc.video.VideoCanvas
import timber.log.Timber

class StreamView : FrameLayout {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    super(context, attrs, defStyleAttr, defStyleRes)

  private lateinit var videoView: SurfaceView

  private val videoViewId = View.generateViewId()

  private var renderMode : Int = 1
  private var uid: Int? = null

  private lateinit var liveStreamEngine: LiveStreamEngine

  fun setEngine(engine: LiveStreamEngine) {
    this.liveStreamEngine = engine
  }

  /**
   * Local setup always rebinds: the old surface is removed first, so getVideoView creates a new
   * one for the canvas.
   */
  fun setupAsLocalVideo(uid: Int = 0) {
    cleanUp()
    this.init(uid)
    liveStreamEngine.setupLocalVideo(getVideoCanvas(this.uid!!, renderMode))
  }

  fun initRemoteVideo(uid: Int) {
    // A remote view binds once; a second call, even with a different uid, does nothing until
    // cleanRemoteVideo resets uid to null.
    if (this.uid == null) {
      Timber.d("agora: initRemoteVideo: $uid")
      this.init(uid)
      liveStreamEngine.setupRemoteVideo(getVideoCanvas(this.uid!!, renderMode))
    }
  }

  fun cleanRemoteVideo() {
    Timber.d("agora: cleanRemoteVideo")
    this.cleanUp()
  }

  fun setMicStreamEnabled(isEnabled: Boolean) {
    liveStreamEngine.setMicStreamEnabled(isEnabled)
  }

  fun setVideoStreamEnabled(isEnabled: Boolean) {
    liveStreamEngine.setVideoStreamEnabled(isEnabled)
  }

  fun switchCamera(isFront: Boolean) {
    liveStreamEngine.switchCamera(isFront)
  }

  fun muteAudio(uid: Int, muted: Boolean?){
    // A null muted value is treated as false, which unmutes that remote user.
    liveStreamEngine.muteRemoteAudio(uid, muted ?: false)
  }

  private fun init(uid: Int) {
    videoView = getVideoView()
    this.uid = uid
  }

  private fun cleanUp() {
    if (::videoView.isInitialized) {
      removeVideoView()
    }
    this.uid = null
  }

  private fun getVideoCanvas(uid: Int, renderMode: Int) :  VideoCanvas {
    val VideoCanvas = VideoCanvas(videoView, renderMode, uid)
    return VideoCanvas
  }

  private fun getVideoView(): SurfaceView {
    // The surface is reused if it is still a child, and a new one is inserted at index 0 so it
    // sits beneath the other children; setZOrderMediaOverlay lets it draw over other surfaces.
    var videoView = findViewById<SurfaceView>(videoViewId)
    if (videoView == null) {
      videoView = liveStreamEngine.createVideoSurfaceView(context)
      videoView.setZOrderMediaOverlay(true)
      videoView.id = videoViewId
      addView(videoView, 0)
    }
    return videoView
  }

  private fun removeVideoView() {
    this.removeView(videoView)
  }
}
