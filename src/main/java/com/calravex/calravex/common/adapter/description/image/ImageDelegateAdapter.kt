/*
 * Supplies image rows to a RecyclerView adapter that delegates by view type: it inflates the image
 * layout into an ImageViewHolder and binds by casting holder and item to the image types. On
 * recycling it clears the image load, so a reused holder does not keep its previous picture.
 */
package com.calravex.calravex.common.adapter.description.image

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.databinding.AttachmentTypeImageBinding

class ImageDelegateAdapter: ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AttachmentTypeImageBinding.inflate(inflater, parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType) {
        (holder as ImageViewHolder).bind(item as ImageItem)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ImageViewHolder).unbind()
    }
}
