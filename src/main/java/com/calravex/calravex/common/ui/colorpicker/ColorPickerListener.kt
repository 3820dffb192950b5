/*
 * Receives the picker's chosen color, as a hex string, after OK.
 */
package com.calravex.calravex.common.ui.colorpicker

interface ColorPickerListener {
    fun onColorSelect(hexCode : String)
}
