/*
 * Contract for one row kind: it creates its holder, passing the drag callback along, binds a
 * holder to its item, and may clean up when a holder is recycled.
 */
package com.calravex.calravex.events.edit.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface EventAdvancedDescriptionViewTypeDelegateAdapter {
    fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: EditAdvancedDescriptionViewType)
    fun onViewRecycled(holder: RecyclerView.ViewHolder) {}
}
