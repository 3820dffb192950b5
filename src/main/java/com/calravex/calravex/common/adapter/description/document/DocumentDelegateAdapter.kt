/*
 * Supplies document rows to a RecyclerView adapter that delegates by view type: onCreateViewHolder
 * inflates the document layout into a DocumentViewHolder, and onBindViewHolder casts both holder
 * and item to the document types. Any other holder or item reaching it would throw
 * ClassCastException.
 */
package com.calravex.calravex.common.adapter.description.document

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.databinding.AttachmentTypeDocumentBinding

class DocumentDelegateAdapter: ViewTypeDelegateAdapter {
    /**
     * Recycling does nothing beyond the interface's default behaviour.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = super.onViewRecycled(holder)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AttachmentTypeDocumentBinding.inflate(inflater, parent, false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType) {
        (holder as DocumentViewHolder).bind(item as DocumentItem)
    }
}
