/*
 * Inflates the text row binding, wraps it in a TextViewHolder, and later binds a TextItem into
 * that holder when the row is shown.
 */
package com.calravex.calravex.common.adapter.description.text

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.databinding.AttachmentTypeTextBinding

class TextDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // False leaves attaching the row to RecyclerView.
        val binding = AttachmentTypeTextBinding.inflate(inflater, parent, false)
        return TextViewHolder(binding)
    }

    /**
     * Throws ClassCastException on any other holder or item type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType) {
        (holder as TextViewHolder).bind(item as TextItem)
    }
}
