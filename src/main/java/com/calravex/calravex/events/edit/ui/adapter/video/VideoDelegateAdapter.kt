/*
 * Creates, binds and recycles the editor row for a video block: onCreateViewHolder inflates the
 * data-binding layout into a VideoViewHolder with the drag callback, onBindViewHolder passes it a
 * VideoItem, and onViewRecycled calls the holder's reset.
 */
package com.calravex.calravex.events.edit.ui.adapter.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.databinding.EditAdvancedDescriptionVideoBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EventAdvancedDescriptionViewTypeDelegateAdapter

class VideoDelegateAdapter : EventAdvancedDescriptionViewTypeDelegateAdapter {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder {
        // attachToParent stays false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val binding =
            DataBindingUtil.inflate<EditAdvancedDescriptionVideoBinding>(
                inflater,
                R.layout.edit_advanced_description_video,
                parent,
                false
            )
        return VideoViewHolder(binding, onStartDrag)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType
    ) {
        (holder as VideoViewHolder).bind(item as VideoItem)
    }

    /**
     * Clears the Glide load on the video view so a reused holder does not show the previous item's
     * image; a holder of another type throws ClassCastException.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as VideoViewHolder).reset()
    }
}
