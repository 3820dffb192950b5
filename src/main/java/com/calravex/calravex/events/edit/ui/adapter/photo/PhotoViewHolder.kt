/*
 * Shows a PhotoItem by giving it to the photo layout's binding variable, and exposes through the
 * FileViewHolder flag whether that item was still loading when bound.
 */
package com.calravex.calravex.events.edit.ui.adapter.photo

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.databinding.EditAdvancedDescriptionPhotoBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder
import com.calravex.calravex.events.edit.ui.adapter.FileViewHolder
import com.bumptech.glide.Glide

class PhotoViewHolder(
    val binding: EditAdvancedDescriptionPhotoBinding,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit,
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag), FileViewHolder {

    override var isUploading: Boolean = false

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        item as PhotoItem
        // This is a snapshot taken at bind time, so a later state change on the item is not seen
        // until the holder is bound again.
        isUploading = item.isLoading
        binding.mediaItem = item

    }

    fun reset() {
        Glide.with(binding.editAdPhoto.context.applicationContext).clear(binding.editAdPhoto)
    }

}
