/*
 * Binds one ColorItem to a grid cell, giving both image views the same selection state and
 * forwarding taps to the listener.
 */
package com.calravex.calravex.common.ui.colorpicker

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R
import com.calravex.calravex.common.binding.setImageState
import com.calravex.calravex.databinding.ItemColorPickerBinding

class ColorPickerViewHolder(
    val binding: ItemColorPickerBinding,
    val listener: ColorItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind( item : ColorItem ){

        binding.color = item.code

        // Selected maps to 1, unselected to -1.
        val state = if( item.selected ) 1 else -1

        itemView.findViewById<AppCompatImageView>( R.id.item_color ).apply {
            setImageState( this, state )
        }

        itemView.findViewById<AppCompatImageView>( R.id.item_color_checkMark ).apply {
            setImageState( this, state )
        }

        // Reassigned on every bind, so a recycled cell reports the code of the item it now shows.
        itemView.setOnClickListener {
            listener.highlightColor(
                item.code
            )
        }

    }



}
