/*
 * Binds paged notification items to one of three layouts, each with its own view model.
 * getItemViewType picks the layout from the notification type string and from whether display
 * properties are present. onBind then casts the view holder's binding to the class generated for
 * that layout, so the two methods' rules must stay in agreement. Each branch puts the shared
 * NotificationListActions on the binding and its optional body, gets a view model keyed by
 * notificationId, and hands it the notification.
 */
package com.calravex.calravex.activity.ui

import androidx.lifecycle.ViewModelProvider

import com.calravex.calravex.R
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.ui.model.CalendarShareNotificationViewModel
import com.calravex.calravex.activity.ui.model.CustomShareNotificationViewModel
import com.calravex.calravex.activity.ui.model.EventShareNotificationViewModel
import com.calravex.calravex.activity.ui.model.NotificationViewModel
import com.calravex.calravex.common.adapter.base.GenericPagedAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.NotificationTypeDefaultBinding
import com.calravex.calravex.databinding.NotificationTypeShareBinding
import com.calravex.calravex.databinding.NotificationTypeViewActionBinding

class ActivityListAdapter : GenericPagedAdapter(NotificationCDiffCallback()) {

    override fun onBind(
        item: Any,
        viewHolder: GenericViewHolder,
        viewModelProvider: ViewModelProvider
    ) {
        // Because check is inline, the return inside the message lambda exits onBind when item is
        // not a Notification, so such items are skipped without throwing.
        check(item is Notification) { return }
        val actions = actions as NotificationListActions
        val binding = viewHolder.dataBinding

        // Branch order matters: non-empty displayProperties win over any type string. A "ticket"
        // with display properties binds as a custom share, while a "ticket" with none gets the
        // view-action binding. This mirrors getItemViewType, which tests share cases first.
        when {
            isViewAction(item.notificationType) && !isCustomShareAction(item) -> {
                binding as NotificationTypeViewActionBinding
                binding.body?.actions = actions
                binding.actions = actions
                // Keying the provider by notificationId gives each notification its own view
                // model, reused whenever that notification is bound again.
                val notificationViewModel = viewModelProvider.get(item.notificationId, NotificationViewModel::class.java)!!
                binding.viewModel = notificationViewModel
                binding.body?.viewModel = notificationViewModel
                notificationViewModel.setupNotification(item)
            }
            isCustomShareAction(item) -> {
                binding as NotificationTypeShareBinding
                binding.actions = actions
                binding.body?.actions = actions
                val notificationViewModel =
                    viewModelProvider.get(item.notificationId, CustomShareNotificationViewModel::class.java)!!
                binding.viewModel = notificationViewModel
                binding.body?.viewModel = notificationViewModel
                notificationViewModel.setupNotification(item)
            }
            // Only reached with null or empty displayProperties, so these types get the calendar
            // or event share view models.
            isCalendarShareAction(item.notificationType) -> {
                binding as NotificationTypeShareBinding
                binding.actions = actions
                binding.body?.actions = actions
                val notificationViewModel =
                    viewModelProvider.get(item.notificationId, CalendarShareNotificationViewModel::class.java)!!
                binding.viewModel = notificationViewModel
                binding.body?.viewModel = notificationViewModel
                notificationViewModel.setupNotification(item)
            }
            isEventShareAction(item.notificationType) -> {
                binding as NotificationTypeShareBinding
                binding.actions = actions
                binding.body?.actions = actions
                val notificationViewModel =
                    viewModelProvider.get(item.notificationId, EventShareNotificationViewModel::class.java)!!
                binding.viewModel = notificationViewModel
                binding.body?.viewModel = notificationViewModel
                notificationViewModel.setupNotification(item)
            }
            else -> {
                binding as NotificationTypeDefaultBinding
                binding.body?.actions = actions
                // The default layout creates and sets up a view model only when the body binding
                // exists.
                binding.body?.let {
                    val notificationViewModel = viewModelProvider.get(item.notificationId, NotificationViewModel::class.java)
                    notificationViewModel.setupNotification(item)
                    it.viewModel = notificationViewModel
                }
            }
        }
    }

    /**
     * The returned layout id is the view type, and onBind casts the binding to the class that
     * matches it.
     */
    override fun getItemViewType(position: Int): Int {
        val item: Notification = currentList?.get(position) as Notification
        return when {
            isShareAction(item) -> R.layout.notification_type_share
            isViewAction(item.notificationType) -> R.layout.notification_type_view_action
            else -> R.layout.notification_type_default
        }
    }

    /**
     * True only when displayProperties holds at least one entry; null and empty both mean no
     * custom share.
     */
    private fun isCustomShareAction(item: Notification) =
        !item.displayProperties.isNullOrEmpty()

    private fun isEventShareAction(notificationType: String?) = notificationType == "share event"

    private fun isCalendarShareAction(notificationType: String?) =
        when (notificationType) {
            "change calendar ownership",
            "share calendar",
            "organization assign calendar" -> true
            else                           -> false
        }

    /**
     * A notification counts as a share when any of the three tests passes, for example "share
     * calendar" with no display properties.
     */
    private fun isShareAction(it: Notification) =
        isEventShareAction(it.notificationType) ||
                isCalendarShareAction(it.notificationType) ||
                isCustomShareAction(it)

    /**
     * Matching is exact string equality, so a null type or a differently cased string is no view
     * action and falls to the default layout unless it is a share.
     */
    private fun isViewAction(notificationType: String?) =
        when (notificationType) {
            "ticket",
            "rsvp update",
            "event added to calendar",
            "change calendar ownership rejected",
            "notify owner for share calendar",
            "calendar changed",
            "event stream started",
            "share calendar accepted",
            "share info event",
            "event changed",
            "change calendar ownership accepted",
            "attendance update"                 -> true
            else                                -> false
        }
}
