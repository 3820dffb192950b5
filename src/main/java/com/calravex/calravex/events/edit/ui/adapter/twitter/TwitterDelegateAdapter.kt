/*
 * Creates and binds the editor row for an embedded Twitter block: onCreateViewHolder inflates the
 * data-binding layout and wraps it in a TwitterViewHolder that carries the drag callback, and
 * onBindViewHolder passes the matching TwitterItem to that holder's bind.
 */
package com.calravex.calravex.events.edit.ui.adapter.twitter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.databinding.EditAdvancedDescriptionTwitterBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EventAdvancedDescriptionViewTypeDelegateAdapter

class TwitterDelegateAdapter : EventAdvancedDescriptionViewTypeDelegateAdapter {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the returned view itself; the parent
        // is passed so the layout params resolve against it.
        val binding =
            DataBindingUtil.inflate<EditAdvancedDescriptionTwitterBinding>(
                inflater,
                R.layout.edit_advanced_description_twitter,
                parent,
                false
            )
        return TwitterViewHolder(binding, onStartDrag)
    }

    /**
     * Both casts throw ClassCastException if a holder or item of another view type reaches this
     * delegate, so only TYPE_TWITTER entries may be routed here.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType
    ) {
        (holder as TwitterViewHolder).bind(item as TwitterItem)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
