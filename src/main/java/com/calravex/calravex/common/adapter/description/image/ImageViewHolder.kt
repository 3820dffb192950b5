/*
 * Loads an attachment image from its url into the holder's image view with Glide, and clears that
 * load on recycle.
 */
package com.calravex.calravex.common.adapter.description.image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.databinding.AttachmentTypeImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * This class shows an attached image.
 */
class ImageViewHolder(private val binding: AttachmentTypeImageBinding): RecyclerView.ViewHolder(binding.root){

    fun bind(attachment: ImageItem){
        // Loading into the same view again replaces Glide's earlier request for that view.
        Glide.with(itemView.context)
                .load(attachment.url)
                .apply(
                        RequestOptions()
                                .placeholder(ColorDrawable(Color.WHITE)) // Shown until the image is loaded
                                .centerCrop()
                                .dontTransform()
                )
                .into(binding.descriptionImage)
    }

    fun unbind() {
        // Cancels any load still running for this view and frees its image before the holder is
        // reused.
        Glide.with(itemView.context.applicationContext).clear(binding.descriptionImage)
    }
}
