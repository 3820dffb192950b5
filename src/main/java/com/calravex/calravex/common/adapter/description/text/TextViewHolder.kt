/*
 * Holds a text row's binding; bind sets the item variable so the layout's binding expressions
 * update.
 */
package com.calravex.calravex.common.adapter.description.text

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.databinding.AttachmentTypeTextBinding

class TextViewHolder(val binding: AttachmentTypeTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: TextItem) {
        binding.item = attachment
    }

}
