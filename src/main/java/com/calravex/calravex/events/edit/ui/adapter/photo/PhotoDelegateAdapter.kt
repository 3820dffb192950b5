/*
 * Creates, binds and recycles photo rows for the advanced-description list. It inflates the photo
 * layout through data binding, hands the drag callback to each PhotoViewHolder, and casts holders
 * and items back to the photo types.
 */
package com.calravex.calravex.events.edit.ui.adapter.photo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EventAdvancedDescriptionViewTypeDelegateAdapter

class PhotoDelegateAdapter : EventAdvancedDescriptionViewTypeDelegateAdapter {

    /**
     * Clears the image load when the row is recycled; a holder of any other type throws
     * ClassCastException.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = (holder as PhotoViewHolder).reset()

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    ) = PhotoViewHolder(DataBindingUtil.inflate(inflater, R.layout.edit_advanced_description_photo, parent, false), onStartDrag)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType,
    ) = (holder as PhotoViewHolder).bind(item as PhotoItem)
}
