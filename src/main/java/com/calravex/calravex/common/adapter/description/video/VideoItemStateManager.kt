package com.calravex.calravex.common.adapter.description.video

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.calravex.calravex.databinding.AttachmentTypeVideoBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Plays one description video at a time with a single player that every video row shares.
 * Starting a row stops the row that played before, which shows its thumbnail again. Observe it
 * with the screen's lifecycle (playback pauses with the screen) and call releasePlayer() when
 * the screen goes.
 */
class VideoItemStateManager(private val context: Context) : LifecycleObserver {

    private var player: SimpleExoPlayer? = null
    private var playingBinding: AttachmentTypeVideoBinding? = null

    fun play(item: VideoItem, binding: AttachmentTypeVideoBinding) {
        // A video whose upload left no url has nothing to play.
        val url = item.url ?: return
        stop(playingBinding)
        val player = player ?: SimpleExoPlayer.Builder(context).build().also { player = it }
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
        binding.descriptionVideo.player = player
        binding.isPlaying = true
        playingBinding = binding
    }

    /**
     * Stops playback if the given row is the one playing; any other row is left as it is.
     */
    fun stop(binding: AttachmentTypeVideoBinding?) {
        if (binding == null || binding !== playingBinding) return
        player?.stop()
        binding.descriptionVideo.player = null
        binding.isPlaying = false
        playingBinding = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        player?.playWhenReady = false
    }

    fun releasePlayer() {
        stop(playingBinding)
        player?.release()
        player = null
    }
}
