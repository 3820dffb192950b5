/*
 * Shows ColorItem entries as ColorPickerViewHolder cells and serves as their click listener.
 * highlightColor moves the selection flag in place onto items whose code matches and notifies only
 * rows whose flag it touched, so every holder of the same list sees the change.
 */
package com.calravex.calravex.common.ui.colorpicker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R
import com.calravex.calravex.databinding.ItemColorPickerBinding

class ColorPickerAdapter(defaultColors: List<ColorItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ColorItemClickListener {

    var items : List<ColorItem> = defaultColors

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ItemColorPickerBinding>(
            LayoutInflater.from( parent.context ),
            R.layout.item_color_picker,
            parent,
            false
        )
        // Passes itself as the listener so cell taps come back to highlightColor.
        return ColorPickerViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorPickerViewHolder).bind( items[position] )
    }

    override fun highlightColor(color: Int) {
        items.forEachIndexed { index, colorItem ->

            if( colorItem.selected && colorItem.code != color ){
                colorItem.selected = false
                notifyItemChanged(index, colorItem)
            }
            // A match is flagged and notified even when already selected, so tapping the current
            // color still rebinds its cell.
            if( colorItem.code == color ){
                colorItem.selected = true
                notifyItemChanged(index, colorItem)
            }

        }
    }


}
