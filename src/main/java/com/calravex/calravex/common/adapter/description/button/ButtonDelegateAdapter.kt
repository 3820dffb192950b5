/*
 * Adds the button attachment type to the description list. It inflates the button layout into a
 * ButtonViewHolder, and on bind it passes the matching ButtonItem to that holder. Which delegate
 * handles which items is decided by view type elsewhere.
 */
package com.calravex.calravex.common.adapter.description.button

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.databinding.AttachmentTypeButtonBinding

class ButtonDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AttachmentTypeButtonBinding.inflate(inflater, parent, false)
        return ButtonViewHolder(binding)
    }

    /**
     * Both casts are unchecked, so a holder or item of another type reaching this adapter throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType) {
        (holder as ButtonViewHolder).bind(item as ButtonItem)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
