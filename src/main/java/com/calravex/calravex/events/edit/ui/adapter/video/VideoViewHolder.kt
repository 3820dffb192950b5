/*
 * Row holder for a video block; on each bind it copies the item's loading flag into isUploading
 * and hands the item to the layout, and reset, called from VideoDelegateAdapter.onViewRecycled,
 * cancels the image load on the video view.
 */
package com.calravex.calravex.events.edit.ui.adapter.video

import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.databinding.EditAdvancedDescriptionVideoBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder
import com.calravex.calravex.events.edit.ui.adapter.FileViewHolder
import com.bumptech.glide.Glide

class VideoViewHolder(
    val binding: EditAdvancedDescriptionVideoBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag), FileViewHolder {

    override var isUploading: Boolean = false

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        val videoItem = item as VideoItem
        // Set on every bind, so a recycled holder takes the new item's state rather than keeping
        // the previous one.
        isUploading = videoItem.isLoading
        binding.mediaItem = videoItem
    }

    /**
     * Glide.clear cancels any pending request for the view and frees its resource; the application
     * context ties this to no Activity lifecycle.
     */
    fun reset() = binding.editAdVideo.let {
        Glide.with(it.context.applicationContext).clear(it)
    }
}
