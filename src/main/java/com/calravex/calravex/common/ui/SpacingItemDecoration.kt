package com.calravex.calravex.common.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts verticalSpacing above and horizontalSpacing on both sides of each row. A row for which
 * applyToPosition returns true is left without the space above it (as the events list asks for
 * its first row and for an event right under its time header).
 */
class SpacingItemDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int = 0,
    private val applyToPosition: (Int) -> Boolean = { false },
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val top = if (applyToPosition(position)) 0 else verticalSpacing
        outRect.set(horizontalSpacing, top, horizontalSpacing, 0)
    }
}
