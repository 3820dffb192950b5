/*
 * Creates and fills list rows for the event details entry of the advanced description editor.
 * onCreateViewHolder inflates the event details layout through data binding and wraps it in an
 * EventDetailsViewHolder that carries the drag callback. onBindViewHolder then gives that holder
 * its EventDetailsItem.
 */
package com.calravex.calravex.events.edit.ui.adapter.eventdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.databinding.EditAdvancedDescriptionEventDetailsBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EventAdvancedDescriptionViewTypeDelegateAdapter

class EventDetailsDelegateAdapter : EventAdvancedDescriptionViewTypeDelegateAdapter {

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        var binding: EditAdvancedDescriptionEventDetailsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.edit_advanced_description_event_details,
                parent,
                false
            )

            return EventDetailsViewHolder(binding, onStartDrag = onStartDrag)
    }


    /**
     * A holder or item of any other type makes the casts throw ClassCastException.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType
    ) {
        (holder as EventDetailsViewHolder).bind(item as EventDetailsItem)
    }
}
