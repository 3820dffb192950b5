/*
 * Shows advanced-description items in a RecyclerView by handing each view type to its own delegate
 * adapter. An item's viewType picks the delegate that creates and binds its holder. The delegate
 * that bound a holder is remembered, so recycling goes back to it. updateList diffs the new list
 * against the current one before copying it in. Drag starts and button colour changes are passed
 * on to the listener.
 */
package com.calravex.calravex.events.edit.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.events.edit.ui.adapter.button.ButtonDelegateAdapter
import com.calravex.calravex.events.edit.ui.adapter.document.DocumentDelegateAdapter
import com.calravex.calravex.events.edit.ui.adapter.eventdetails.EventDetailsDelegateAdapter
import com.calravex.calravex.events.edit.ui.adapter.photo.PhotoDelegateAdapter
import com.calravex.calravex.events.edit.ui.adapter.text.TextDelegateAdapter
import com.calravex.calravex.events.edit.ui.adapter.twitter.TwitterDelegateAdapter
import com.calravex.calravex.events.edit.ui.adapter.video.VideoDelegateAdapter

class EditEventAdvancedDescriptionAdapter(private val listener: EditEventAdvancedDescriptionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<EditAdvancedDescriptionViewType> = ArrayList()
    /**
     * Delegates are keyed by the TYPE_ constants; an item whose viewType has no entry makes the !!
     * lookups below throw.
     */
    private val delegateAdapters = SparseArrayCompat<EventAdvancedDescriptionViewTypeDelegateAdapter>()
    /**
     * Maps each holder to the delegate that last bound it; onViewRecycled reads it.
     */
    private val viewTypeAdapters = mutableMapOf<RecyclerView.ViewHolder, EventAdvancedDescriptionViewTypeDelegateAdapter>()

    init {
        delegateAdapters.put(TYPE_EVENT_DETAILS, EventDetailsDelegateAdapter())
        delegateAdapters.put(TYPE_TEXT, TextDelegateAdapter())
        delegateAdapters.put(TYPE_PHOTO, PhotoDelegateAdapter())
        delegateAdapters.put(TYPE_DOCUMENT, DocumentDelegateAdapter())
        delegateAdapters.put(TYPE_VIDEO, VideoDelegateAdapter())
        delegateAdapters.put(TYPE_BUTTON, ButtonDelegateAdapter { button, color -> listener.onButtonColorChange(button, color) })
        delegateAdapters.put(TYPE_TWITTER, TwitterDelegateAdapter())
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The delegate gets a callback that passes the drag start of a holder on to the listener.
        return delegateAdapters.get(viewType)!!.onCreateViewHolder(inflater, parent) { listener.onStartDrag(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = delegateAdapters.get(getItemViewType(position))!!
        adapter.onBindViewHolder(holder, items[position])
        // Rebinding overwrites the entry, so recycling reaches the latest delegate.
        viewTypeAdapters[holder] = adapter
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        viewTypeAdapters[holder]?.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    fun updateList(newItems: List<EditAdvancedDescriptionViewType>) {
        // The callback holds a reference to items itself, so the diff has to finish before that
        // list is cleared and refilled.
        DiffUtil.calculateDiff(AdvancedDescriptionDiffUtilCallback(items, newItems)).dispatchUpdatesTo(this)

        items.clear()
        items.addAll(newItems)
    }

    class AdvancedDescriptionDiffUtilCallback(
            private val oldList: List<EditAdvancedDescriptionViewType>,
            private val newList: List<EditAdvancedDescriptionViewType>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Rows with the same id count as one item and are moved or updated rather than removed and
         * inserted; their contents are compared with the item types' equals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].id == newList[newItemPosition].id
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]
    }
}
