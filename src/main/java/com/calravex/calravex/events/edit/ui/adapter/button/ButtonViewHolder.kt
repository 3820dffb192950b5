/*
 * Holds one button row. onBind stores the item in the binding, fills a missing color with the
 * navy_blue default and writes it back into the item, tints the color button, and opens a picker
 * preset to that color on tap. A picked color goes to onButtonColorChange together with the bound
 * item. The holder doesn't retint itself, so the new tint only appears on the next bind.
 */
package com.calravex.calravex.events.edit.ui.adapter.button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.common.ui.colorpicker.ColorPicker
import com.calravex.calravex.common.ui.colorpicker.ColorPickerListener
import com.calravex.calravex.common.utils.extensions.hexToColor
import com.calravex.calravex.common.utils.extensions.toColorStateList
import com.calravex.calravex.common.utils.extensions.toHexString
import com.calravex.calravex.databinding.EditAdvancedDescriptionButtonBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EditEventAdvancedDescriptionViewHolder

class ButtonViewHolder(
    val binding: EditAdvancedDescriptionButtonBinding,
    private val onButtonColorChange: (ButtonItem, hexCode: String) -> Unit,
    onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : EditEventAdvancedDescriptionViewHolder(binding.root, onStartDrag) {

    private val defaultColor = ContextCompat.getColor(itemView.context, R.color.navy_blue)

    /**
     * Reads binding.item at selection time, so the picker, created once per holder, reports
     * whichever item is bound at that moment.
     */
    private val colorListener = object : ColorPickerListener {
        override fun onColorSelect(hexCode: String) {
            onButtonColorChange(binding.item!!, hexCode)
        }
    }

    private val colorPicker = ColorPicker(itemView.context, colorListener)

    override fun onBind(item: EditAdvancedDescriptionViewType) {
        (item as ButtonItem).apply {
            binding.item = item
            if (colorHex.isNullOrEmpty()) {
                colorHex = defaultColor.toHexString()
            }
            val hexToColor = colorHex!!.hexToColor()
            binding.apply {
                btnColor.backgroundTintList = hexToColor.toColorStateList()
                // The click listener captures this bind's color, so the picker opens at a new
                // color only after a rebind.
                btnColor.setOnClickListener { colorPicker.open(hexToColor) }
            }
        }
    }
}
