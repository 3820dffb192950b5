/*
 * Routes each row of a RecyclerView to a delegate chosen by the item's integer view type.
 * Delegates are registered once in init; getItemViewType reads the type from the item,
 * onCreateViewHolder looks up the delegate by that type, and onBindViewHolder binds through it and
 * records which delegate bound the holder so onViewRecycled can forward to the same one.
 * updateList replaces the data by diffing old and new lists on item id and equality.
 */
package com.calravex.calravex.common.adapter.description

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.common.adapter.description.button.ButtonDelegateAdapter
import com.calravex.calravex.common.adapter.description.document.DocumentDelegateAdapter
import com.calravex.calravex.common.adapter.description.image.ImageDelegateAdapter
import com.calravex.calravex.common.adapter.description.text.TextDelegateAdapter
import com.calravex.calravex.common.adapter.description.twitter.TwitterDelegateAdapter
import com.calravex.calravex.common.adapter.description.video.VideoDelegateAdapter
import com.calravex.calravex.common.adapter.description.video.VideoItemStateManager

abstract class AdvancedDescriptionAdapter(
    items: List<AdvancedDescriptionViewType> = mutableListOf(),
    private val videoItemStateManager: VideoItemStateManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only updateList replaces this list, so the adapter's notifications and its data change
     * together.
     */
    var items: List<AdvancedDescriptionViewType> = items
        private set
    /**
     * Keyed by the TYPE_ constants; an item whose viewType has no entry here cannot get a holder.
     */
    private val delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    /**
     * Holder to the delegate that last bound it; each bind overwrites the entry.
     */
    private val viewTypeAdapters: MutableMap<RecyclerView.ViewHolder, ViewTypeDelegateAdapter> =
        mutableMapOf()

    init {
        delegateAdapters.put(TYPE_BUTTON, ButtonDelegateAdapter())
        delegateAdapters.put(TYPE_DOCUMENT, DocumentDelegateAdapter())
        delegateAdapters.put(TYPE_IMAGE, ImageDelegateAdapter())
        delegateAdapters.put(TYPE_TEXT, TextDelegateAdapter())
        delegateAdapters.put(TYPE_TWITTER, TwitterDelegateAdapter())
        // The video delegate gets the manager passed to this adapter, so video state is kept
        // outside the delegate.
        delegateAdapters.put(TYPE_VIDEO, VideoDelegateAdapter(videoItemStateManager))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unregistered view type ends here with a RuntimeException naming the type.
        val viewHolder =
            delegateAdapters.get(viewType)?.onCreateViewHolder(inflater, parent)
                ?: throw RuntimeException("Invalid view type[$viewType]!")

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The !! holds only because RecyclerView created this holder through the same type lookup
        // in onCreateViewHolder.
        val delegateAdapter = delegateAdapters.get(item.viewType)!!
        delegateAdapter.onBindViewHolder(holder, item)
        viewTypeAdapters[holder] = delegateAdapter
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A holder that was never bound has no entry, so nothing is forwarded for it.
        viewTypeAdapters[holder]?.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateList(elements: List<AdvancedDescriptionViewType>) {
        val oldList = items
        // calculateDiff runs on the calling thread, so its cost grows with both list sizes.
        val diffResult =
            DiffUtil.calculateDiff(ViewAdvancedDescriptionDiffUtilCallback(oldList, elements))
        diffResult.dispatchUpdatesTo(this)
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        items = elements.toMutableList()
    }

    class ViewAdvancedDescriptionDiffUtilCallback(
        private val oldList: List<AdvancedDescriptionViewType>,
        private val newList: List<AdvancedDescriptionViewType>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Items match on id alone; two items with null ids count as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on the item classes' equals; if they differ, the matched row is rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
