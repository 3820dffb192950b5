/*
 * Fills the inflated button layout from a ButtonItem: the label and tint go into data-binding
 * variables, and a tap opens the item's url.
 */
package com.calravex.calravex.common.adapter.description.button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.common.utils.extensions.hexToColor
import com.calravex.calravex.common.utils.extensions.openChromeTab
import com.calravex.calravex.databinding.AttachmentTypeButtonBinding

class ButtonViewHolder(private val binding: AttachmentTypeButtonBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(attachment: ButtonItem) {
        binding.itemText = attachment.text
        // When the item has no color, the safe call skips hexToColor and the tint falls back to
        // the navy_blue color resource.
        val color = attachment.color?.hexToColor() ?: ContextCompat.getColor(itemView.context, R.color.navy_blue)
        binding.color = color
        // Each bind replaces the listener, so a recycled holder opens the url of the item it was
        // bound to last.
        binding.descriptionButton.setOnClickListener { binding.root.openChromeTab(attachment.url) }
    }
}
