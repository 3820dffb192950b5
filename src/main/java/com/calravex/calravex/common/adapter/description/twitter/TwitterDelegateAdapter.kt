/*
 * Inflates the Twitter row binding into a TwitterViewHolder and, on bind, hands it the
 * TwitterItem; the row is not attached at inflation because RecyclerView adds it.
 */
package com.calravex.calravex.common.adapter.description.twitter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.databinding.AttachmentTypeTwitterBinding

class TwitterDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AttachmentTypeTwitterBinding.inflate(inflater, parent, false)
        return TwitterViewHolder(binding)
    }

    /**
     * Both casts fail with ClassCastException unless the holder and item are the Twitter types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType) {
        (holder as TwitterViewHolder).bind(item as TwitterItem)
    }
}
