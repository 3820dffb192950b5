/*
 * Adds an event info row kind to the shared advanced description adapter and leaves every other
 * view type to the base class. Creation and binding branch on the same TYPE_EVENT_INFO constant,
 * so any item that reports that type at a position must be an EventInfoItem for the bind cast to
 * hold.
 */
package com.calravex.calravex.events.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionAdapter
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_EVENT_INFO
import com.calravex.calravex.common.adapter.description.video.VideoItemStateManager
import com.calravex.calravex.databinding.AttachmentTypeEventInfoBinding
import com.calravex.calravex.events.adapter.eventInfo.EventInfoItem
import com.calravex.calravex.events.adapter.eventInfo.EventInfoViewHolder

import java.util.ArrayList

class EventAdvancedDescriptionAdapter(
        items: MutableList<AdvancedDescriptionViewType> = ArrayList(),
        val clickListener: EventDetailsClickListener,
        videoItemStateManager: VideoItemStateManager
) : AdvancedDescriptionAdapter(items, videoItemStateManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Event info view type
            TYPE_EVENT_INFO -> {
                val binding =
                        AttachmentTypeEventInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Only this holder gets the details click listener passed to the adapter; holders
                // for the other view types are built by the base class.
                EventInfoViewHolder(binding, clickListener)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch follows getItemViewType(position), so the item's reported type decides both
        // the holder cast and the item cast.
        when (getItemViewType(position)) {
            TYPE_EVENT_INFO -> {
                (holder as EventInfoViewHolder).bind(items[position] as EventInfoItem)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
