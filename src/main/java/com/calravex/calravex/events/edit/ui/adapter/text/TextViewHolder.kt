/*
 * Binds a TextItem to the text layout by setting its data-binding variable, and keeps the binding
 * private to this holder.
 */
package com.calravex.calravex.events.edit.ui.adapter.text

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.databinding.EditAdvancedDescriptionTextBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder

class TextViewHolder(
    private val binding: EditAdvancedDescriptionTextBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit,
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag) {

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        // Smart-casts the item for the next line; any other item type throws ClassCastException.
        item as TextItem
        binding.textItem = item
    }
}
