/*
 * Receives the advanced-description adapter's callbacks: a row's drag start and a button's new
 * colour hex code.
 */
package com.calravex.calravex.events.edit.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem

interface EditEventAdvancedDescriptionListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    fun onButtonColorChange(item: ButtonItem, hexCode: String)
}
