/*
 * Holds one palette color as an int, plus a mutable selection flag.
 */
package com.calravex.calravex.common.ui.colorpicker

data class ColorItem(val code: Int, var selected: Boolean = false)
