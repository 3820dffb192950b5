/*
 * Tells DiffUtil how to compare paged list items. A pair is treated as the same item, or as having
 * the same contents, only when both items are Member; the open member methods then decide. By
 * default they compare memberId and equality.
 */
package com.calravex.calravex.calendar.people.ui.model

import androidx.recyclerview.widget.DiffUtil
import com.calravex.calravex.calendar.people.data.entity.Member

open class MemberDiffCallback : DiffUtil.ItemCallback<Any>() {
    final override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // A Member paired with any other item type gives false, so DiffUtil treats them as
        // different items.
        return if (oldItem is Member && newItem is Member) areMembersTheSame(
            oldItem,
            newItem
        ) else false
    }

    final override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Member && newItem is Member) areMembersContentsTheSame(
            oldItem,
            newItem
        ) else false
    }

    open fun areMembersTheSame(oldItem: Member, newItem: Member): Boolean =
        oldItem.memberId == newItem.memberId

    open fun areMembersContentsTheSame(oldItem: Member, newItem: Member): Boolean =
        oldItem == newItem
}
