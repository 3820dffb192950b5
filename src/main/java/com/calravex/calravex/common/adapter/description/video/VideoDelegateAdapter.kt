/*
 * Creates and binds the video rows of a description list. Every VideoViewHolder gets the same
 * VideoItemStateManager, binding hands the holder a VideoItem, and recycling unbinds it.
 */
package com.calravex.calravex.common.adapter.description.video

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.databinding.AttachmentTypeVideoBinding

/**
 * Video rows share the screen's one player through videoItemStateManager.
 */
class VideoDelegateAdapter(private val videoItemStateManager: VideoItemStateManager) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AttachmentTypeVideoBinding.inflate(inflater, parent, false)
        // Sharing one manager across rows means starting a video in any row stops the video
        // another row was playing.
        return VideoViewHolder(binding, videoItemStateManager)
    }

    /**
     * The casts assume this delegate only receives video holders and items; any other type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType) {
        (holder as VideoViewHolder).bind(item as VideoItem)
    }

    /**
     * A row scrolled away stops the video it was playing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as VideoViewHolder).unbind()
    }
}
