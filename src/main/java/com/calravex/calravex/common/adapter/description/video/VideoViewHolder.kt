package com.calravex.calravex.common.adapter.description.video

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.databinding.AttachmentTypeVideoBinding

/**
 * Shows a video's thumbnail; its play button hands the row to the player.
 */
class VideoViewHolder(
    private val binding: AttachmentTypeVideoBinding,
    private val videoItemStateManager: VideoItemStateManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: VideoItem) {
        // A reused holder that was playing another video goes back to its thumbnail first.
        videoItemStateManager.stop(binding)
        binding.videoAttachment = attachment
        binding.thumbPlay.setOnClickListener { videoItemStateManager.play(attachment, binding) }
    }

    fun unbind() {
        videoItemStateManager.stop(binding)
    }
}
