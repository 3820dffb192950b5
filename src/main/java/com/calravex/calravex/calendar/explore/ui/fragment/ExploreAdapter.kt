/*
 * Paged adapter for explore calendar cards. Each item is bound to a CalendarItemViewModel taken
 * from the given ViewModelProvider under a per-calendar key, so each calendar keeps its own view
 * model.
 */
package com.calravex.calravex.calendar.explore.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.calravex.calravex.R
import com.calravex.calravex.calendar.DefaultCalendarDiffCallback
import com.calravex.calravex.calendar.list.model.CalendarItemViewModel
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.adapter.base.GenericPagedAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.CardItemExploreCalendarBinding

class ExploreAdapter : GenericPagedAdapter(DefaultCalendarDiffCallback) {

    override fun onBind(
        item: Any,
        viewHolder: GenericViewHolder,
        viewModelProvider: ViewModelProvider
    ) {
        // Smart-casts the item to Calendar; any other item type throws ClassCastException here.
        item as Calendar
        val binding = viewHolder.dataBinding as CardItemExploreCalendarBinding
        // A rebind of the same calendar reuses its view model: an id of 42 always maps to the key
        // "EXPLORE:42".
        val calendarItemViewModel =
            viewModelProvider.get(VIEW_MODEL_KEY_PREFIX + item.calendarId, CalendarItemViewModel::class.java)
        calendarItemViewModel.setupCalendar(item)

        binding.viewModel = calendarItemViewModel
    }

    /**
     * Every row uses the single explore card layout, so that layout id doubles as the only view
     * type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.card_item_explore_calendar

    companion object {

        private const val VIEW_MODEL_KEY_PREFIX = "EXPLORE:"
    }
}
