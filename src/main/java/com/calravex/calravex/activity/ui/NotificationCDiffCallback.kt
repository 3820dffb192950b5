/*
 * Tells list diffing when two rows are the same notification (same id) and when they are unchanged
 * (equal); items that are not Notification never match.
 */
package com.calravex.calravex.activity.ui

import androidx.recyclerview.widget.DiffUtil
import com.calravex.calravex.activity.model.db.Notification

internal class NotificationCDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is Notification && newItem is Notification &&
                oldItem.notificationId == newItem.notificationId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is Notification && newItem is Notification &&
                oldItem == newItem
    }
}
