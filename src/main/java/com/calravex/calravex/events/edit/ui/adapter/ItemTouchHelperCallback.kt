/*
 * Drives drag-to-reorder and swipe-to-delete for the list through ItemTouchHelper, and forwards
 * both to an ItemTouchHelperListener as adapter positions. Vertical drags call onItemMove on each
 * step, and a left swipe calls onDeleteItem once it completes. getSwipeDirs turns swiping off for
 * some holders. As a row slides left, onChildDraw paints a red strip with a white delete icon in
 * the area it uncovers. The paint and icon are loaded once in init and reused on every frame.
 */
package com.calravex.calravex.events.edit.ui.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.common.utils.dpToPx
import com.calravex.calravex.events.edit.ui.adapter.eventdetails.EventDetailsViewHolder

class ItemTouchHelperCallback(
    private val listener: ItemTouchHelperListener,
    context: Context
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT) {

    private val p = Paint()
    private val icon: Drawable

    init {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_delete)!!
        p.color = ContextCompat.getColor(context, R.color.red_800)
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 disables swiping: event detail rows never swipe, and file rows can't swipe
        // while uploading. All other rows get the LEFT direction given to the constructor.
        return when {
            viewHolder is EventDetailsViewHolder -> 0
            viewHolder is FileViewHolder && viewHolder.isUploading -> 0
            else -> super.getSwipeDirs(recyclerView, viewHolder)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            listener.onDeleteItem(viewHolder.adapterPosition)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        listener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        // True reports the move as accepted, so the listener is expected to reorder its data for
        // both positions.
        return true
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // dX is negative only while the row slides left. The clip keeps the red strip and the
            // icon inside the uncovered area, which widens as dX grows in magnitude.
            if (dX < 0) {
                c.clipRect(
                    itemView.right + dX,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat()
                )
                c.drawRect(
                    itemView.right.toFloat() + dX,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat(),
                    p
                )
                val deleteIconWidth = dpToPx(30, recyclerView.resources.displayMetrics)
                val deleteIconHeight = dpToPx(30, recyclerView.resources.displayMetrics)

                // The icon is 30dp square and sits 16dp in from the right edge. Its top centers a
                // 20dp height in the row: for a row from 0 to 200 px, with dpToPx(20) giving 40,
                // the top lands at 80.
                val left = itemView.right - dpToPx(16, recyclerView.resources.displayMetrics) - deleteIconWidth
                val top = itemView.top + (itemView.bottom -
                    itemView.top -
                    dpToPx(20, recyclerView.resources.displayMetrics)) / 2

                val right = left + deleteIconWidth
                val bottom = top + deleteIconHeight

                icon.setBounds(left, top, right, bottom)
                icon.setTint(ContextCompat.getColor(recyclerView.context, R.color.white))
                icon.draw(c)
            }
        }
        // The default moves the row by dX and dY; without it the row would not follow the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
