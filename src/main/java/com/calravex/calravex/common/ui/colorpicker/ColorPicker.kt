/*
 * Shows an AlertDialog holding a grid of preset colors and, when OK is pressed, passes the
 * selected color as a hex string to the ColorPickerListener. The items list and its ColorItem
 * objects are shared with ColorPickerAdapter, so the selection flags the adapter flips on taps are
 * what the OK handler reads. Callers use open, which builds a fresh dialog each time but reuses
 * the same adapter and flags.
 */
package com.calravex.calravex.common.ui.colorpicker

import android.app.AlertDialog
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R
import com.calravex.calravex.common.utils.extensions.toColor
import com.calravex.calravex.common.utils.extensions.toHexString

class ColorPicker(
    private val viewContext    : Context,
    private val onColorSelectListener : ColorPickerListener
) {

    companion object {

        private val defaultColors = listOf(
            R.color.blood_red     , R.color.peach_orange, R.color.skin_pink,
            R.color.summer_yellow , R.color.mint_green  , R.color.forrest_green,
            R.color.navy_blue     , R.color.ocean_blue  , R.color.baby_blue,
            R.color.dusk_blue     , R.color.royal_purple, R.color.coal_grey
        )

    }

    // Default color used if there is not color selected by user
    private val defaultColor = toColor(R.color.navy_blue, viewContext)

    //List of colors to be presented to user
    private var items : List<ColorItem>  = defaultColors.map { ColorItem( toColor(it, viewContext) ) }

    private var pickerAdapter            = ColorPickerAdapter(items)

    private fun init(){
        val colorPickerView = View.inflate(viewContext, R.layout.color_picker, null)
        val recyclerView    = colorPickerView.findViewById<RecyclerView>(R.id.color_list)
        recyclerView?.apply {
            adapter = pickerAdapter
            // Six columns over the twelve default colors give two rows.
            layoutManager = GridLayoutManager(viewContext, 6)
        }

        AlertDialog.Builder(viewContext)
            .setView( colorPickerView )
            .setPositiveButton(R.string.ok){ _, _ ->
                val selectedColor = items.firstOrNull { it.selected }?.code ?: defaultColor
                onColorSelectListener.onColorSelect( toHexString( selectedColor ) )
            }
            .create()
            .show()
    }

    fun open( colorCode : Int ){
        init()
        // Clears any selection left from an earlier open and marks the entry whose code equals
        // colorCode.
        pickerAdapter.highlightColor( colorCode )
    }


}
