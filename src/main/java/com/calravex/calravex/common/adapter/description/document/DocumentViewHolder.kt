/*
 * Shows one DocumentItem by passing it to the layout's binding variable and making the file name
 * open the item's url.
 */
package com.calravex.calravex.common.adapter.description.document

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.utils.extensions.openChromeTab
import com.calravex.calravex.databinding.AttachmentTypeDocumentBinding

class DocumentViewHolder(val binding: AttachmentTypeDocumentBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(attachment: DocumentItem) {
                binding.item = attachment

                // The listener is set again on every bind, so a reused holder opens its current
                // item's url, not an earlier one.
                binding.documentFilename.setOnClickListener { binding.root.openChromeTab(attachment.url) }
        }
}
