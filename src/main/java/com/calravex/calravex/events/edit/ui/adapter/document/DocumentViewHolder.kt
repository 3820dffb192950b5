/*
 * Shows a DocumentItem in a draggable row, passing onStartDrag to the shared base holder and
 * reporting upload state through FileViewHolder.
 */
package com.calravex.calravex.events.edit.ui.adapter.document

import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.databinding.EditAdvancedDescriptionDocumentBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder
import com.calravex.calravex.events.edit.ui.adapter.FileViewHolder

class DocumentViewHolder(
    val binding: EditAdvancedDescriptionDocumentBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag), FileViewHolder {

    override var isUploading :Boolean = false

    /**
     * Throws ClassCastException for any other item type; isUploading and the layout's isLoading
     * both follow whether the item's url is still null.
     */
    override fun onBind(item: EditAdvancedDescriptionViewType) {
        item as DocumentItem
        binding.apply {
            this@DocumentViewHolder.isUploading = item.isLoading
            this.item = item
            isLoading = item.url == null
        }
    }
}
