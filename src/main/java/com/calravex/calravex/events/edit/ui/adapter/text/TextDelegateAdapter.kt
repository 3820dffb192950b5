/*
 * Creates and binds text rows for the advanced-description list, inflating the text layout with
 * data binding and passing the drag callback to each TextViewHolder. Binding casts the holder to
 * TextViewHolder and the item to TextItem, so only text rows may reach it.
 */
package com.calravex.calravex.events.edit.ui.adapter.text

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EventAdvancedDescriptionViewTypeDelegateAdapter

class TextDelegateAdapter : EventAdvancedDescriptionViewTypeDelegateAdapter {
    /**
     * Adds nothing and defers to the interface default.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    ) = TextViewHolder(DataBindingUtil.inflate(inflater, R.layout.edit_advanced_description_text, parent, false), onStartDrag)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType,
    ) = (holder as TextViewHolder).bind(item as TextItem)
}
