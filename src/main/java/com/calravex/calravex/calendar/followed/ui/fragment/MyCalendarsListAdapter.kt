/*
 * Shows followed calendars as paged rows that share one card layout. Binding gives each calendar a
 * view model and sets it on the row's data binding, and recycling clears the row's photo load.
 */
package com.calravex.calravex.calendar.followed.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.calravex.calravex.R
import com.calravex.calravex.calendar.DefaultCalendarDiffCallback
import com.calravex.calravex.calendar.list.model.CalendarItemViewModel
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.adapter.base.GenericPagedAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.CardItemMyCalendarBinding
import com.bumptech.glide.Glide

class MyCalendarsListAdapter :
    GenericPagedAdapter(DefaultCalendarDiffCallback) {

    companion object {
        private const val VIEW_MODEL_KEY_PREFIX = "MY_CALENDARS:"
    }

    override fun onBind(
        item: Any,
        viewHolder: GenericViewHolder,
        viewModelProvider: ViewModelProvider
    ) {
        if (item is Calendar) {
            // Keying by calendar id gives each calendar its own stored view model, so id 7 maps to
            // "MY_CALENDARS:7" and rebinding that calendar reuses the same instance; items that
            // are not Calendar are skipped.
            val viewModel = viewModelProvider.get(
                VIEW_MODEL_KEY_PREFIX + item.calendarId,
                CalendarItemViewModel::class.java
            )
            viewModel.setupCalendar(item)
            (viewHolder.dataBinding as CardItemMyCalendarBinding).viewModel = viewModel
        }
    }

    /**
     * Casting the image view's context to LifecycleOwner assumes the row sits in such a host.
     * Clearing cancels any pending photo load so it cannot land on a reused row.
     */
    override fun onViewRecycled(viewHolder: GenericViewHolder) {
        (viewHolder.dataBinding as CardItemMyCalendarBinding).let { binding ->
            binding.imageCalendarPhoto.let { imgView ->
                // Glide must not be used once the hosting lifecycle is destroyed
                if ((imgView.context as LifecycleOwner).lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    Glide.with(binding.imageCalendarPhoto)
                        .clear(binding.imageCalendarPhoto)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.card_item_my_calendar
    }
}
