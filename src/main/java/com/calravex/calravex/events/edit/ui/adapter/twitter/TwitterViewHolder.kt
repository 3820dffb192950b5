/*
 * Row holder for a Twitter block; it hands its root view and drag callback to the shared base
 * holder and keeps the binding for onBind.
 */
package com.calravex.calravex.events.edit.ui.adapter.twitter

import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.databinding.EditAdvancedDescriptionTwitterBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder

class TwitterViewHolder(
    val binding: EditAdvancedDescriptionTwitterBinding,
    private val onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag) {

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        // Setting item lets the layout's binding expressions read the TwitterItem; an item of
        // another type throws ClassCastException.
        binding.item = item as TwitterItem
    }
}
