/*
 * Wraps the event details layout in a draggable row, handing the drag callback to the shared base
 * holder.
 */
package com.calravex.calravex.events.edit.ui.adapter.eventdetails

import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.databinding.EditAdvancedDescriptionEventDetailsBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder

class EventDetailsViewHolder(
    val binding: EditAdvancedDescriptionEventDetailsBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag) {

    /**
     * No item data is copied into the views, so the row shows the layout as inflated.
     */
    override fun onBind(item: EditAdvancedDescriptionViewType) {

    }
}
