package com.calravex.calravex.common.adapter.description.linkedin

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType

/**
 * View holder to create an empty item for the layout.
 */
class LinkedinPlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(attachment: AdvancedDescriptionViewType) {
        // Empty view
    }
}
