/*
 * DiffUtil calls these methods to match old search results to new ones and decide which rows move,
 * change or get replaced.
 */
package com.calravex.calravex.calendar.invite.ui.activity

import androidx.recyclerview.widget.DiffUtil

import com.calravex.calravex.calendar.invite.data.entity.Contact

/**
 * Compares two lists of search results; only contacts are matched, by id and by content.
 * */
class PeopleDiffCallback(val newList: List<Any>, val oldList: List<Any>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        // If either item is not a Contact, the pair is never matched, so such items are always
        // removed and reinserted.
        val newItem = (newList[newItemPosition] as? Contact) ?: return false
        val oldItem = (oldList[oldItemPosition] as? Contact) ?: return false
        return oldItem.id == newItem.id

    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val newItem = (newList[newItemPosition] as? Contact) ?: return false
        val oldItem = (oldList[oldItemPosition] as? Contact) ?: return false
        // Uses Contact.equals, so a contact with the same id but different content is reported as
        // a change and rebound.
        return oldItem == newItem

    }
}
