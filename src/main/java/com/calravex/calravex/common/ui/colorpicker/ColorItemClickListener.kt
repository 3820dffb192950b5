/*
 * Implemented by ColorPickerAdapter; view holders call it with a tapped color's code.
 */
package com.calravex.calravex.common.ui.colorpicker

interface ColorItemClickListener {
    fun highlightColor(color: Int)
}
