package com.calravex.calravex.calendar

import androidx.databinding.ObservableField

/**
 * Viewmodel with state of selected color, for example the color set on calendar.
 */
interface SelectedColorDotViewModel {

    val selectedColor: ObservableField<String>
    val selectedColorPosition: ObservableField<Int>

    /**
     * Takes the clicked color together with its list position.
     */
    fun onColorDotItemClick(item: String, position: Int)
}
