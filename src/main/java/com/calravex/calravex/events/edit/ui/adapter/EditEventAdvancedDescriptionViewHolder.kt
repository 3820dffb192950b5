/*
 * Base holder for rows of the advanced description list: bind runs the subclass's onBind, then
 * arms the optional rearrange icon so that pressing it starts a drag through onStartDrag.
 */
package com.calravex.calravex.events.edit.ui.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R

abstract class EditEventAdvancedDescriptionViewHolder(
    view: View,
    private val onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(view) {

    fun bind(item: EditAdvancedDescriptionViewType) {
        onBind(item)
        itemView.findViewById<View>(R.id.icon_rearrange)?.setOnTouchListener { _, event ->
            event?.let {
                if (it.action == MotionEvent.ACTION_DOWN) {
                    onStartDrag(this)
                }
            }
            // Returning false leaves the touch unconsumed for the view.
            false
        }
    }

    protected abstract fun onBind(item: EditAdvancedDescriptionViewType)
}
