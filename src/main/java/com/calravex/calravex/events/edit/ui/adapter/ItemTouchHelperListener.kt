/*
 * Receives reorder and delete requests from ItemTouchHelperCallback as adapter positions.
 */
package com.calravex.calravex.events.edit.ui.adapter

interface ItemTouchHelperListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onDeleteItem(position: Int)
}
