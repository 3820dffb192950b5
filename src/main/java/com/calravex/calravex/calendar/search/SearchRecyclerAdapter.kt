/*
 * Binds a mixed list of search results to row layouts. getItemViewType picks a layout id for each
 * item, and onBind casts the holder's binding to the generated binding class for that layout. The
 * two when blocks must therefore stay in step for every item type, or the cast in onBind fails.
 */
package com.calravex.calravex.calendar.search

import androidx.lifecycle.ViewModelProvider

import com.calravex.calravex.R
import com.calravex.calravex.calendar.search.db.SearchHint
import com.calravex.calravex.calendar.search.model.SearchItemViewModel
import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.common.utils.extensions.get
import com.calravex.calravex.databinding.SearchHeaderBinding
import com.calravex.calravex.databinding.SearchHintBinding
import com.calravex.calravex.databinding.SearchItemCalendarBinding
import com.calravex.calravex.databinding.SearchItemEventBinding
import com.calravex.calravex.events.model.db.SearchCalendarItem
import com.calravex.calravex.events.model.db.SearchCalendarsHeader
import com.calravex.calravex.events.model.db.SearchEventHeader
import com.calravex.calravex.events.model.db.SearchEventItem
import com.calravex.calravex.events.model.db.SearchHintHeader

class SearchRecyclerAdapter : GenericRecyclerAdapter() {
    /**
     * Returns layout resource ids as view types. The three header objects are matched by equality
     * and share one layout, while data rows are matched by their type.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            SearchHintHeader -> R.layout.search_header
            SearchEventHeader -> R.layout.search_header
            SearchCalendarsHeader -> R.layout.search_header
            is SearchHint -> R.layout.search_hint
            is SearchEventItem -> R.layout.search_item_event
            is SearchCalendarItem -> R.layout.search_item_calendar
            // Unknown items fall back to the header layout
            else -> R.layout.search_header
        }
    }

    /**
     * Headers get only a title string. Event and calendar rows get a view model plus the shared
     * actions, and hint rows get the hint itself. Items of any other type are left unbound.
     */
    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        when (item) {
            SearchHintHeader -> {
                (viewHolder.dataBinding as SearchHeaderBinding).title = viewHolder.itemView.resources.getString(R.string.recent_searches)
            }
            SearchEventHeader -> {
                (viewHolder.dataBinding as SearchHeaderBinding).title = viewHolder.itemView.resources.getString(R.string.events_label).uppercase()
            }
            SearchCalendarsHeader -> {
                (viewHolder.dataBinding as SearchHeaderBinding).title = viewHolder.itemView.resources.getString(R.string.calendars).uppercase()
            }
            is SearchEventItem -> {
                val binding = viewHolder.dataBinding as SearchItemEventBinding
                // The view model is requested under the event id as its key, and setupWithEvent
                // runs again on every bind of the row.
                binding.viewModel = viewModelProvider[item.event.id, SearchItemViewModel::class]
                    .also { viewModel -> viewModel.setupWithEvent(item) }
                // The adapter's actions must implement SearchRecyclerActions, or this cast throws.
                binding.actions = actions as SearchRecyclerActions
            }
            is SearchCalendarItem -> {
                val binding = viewHolder.dataBinding as SearchItemCalendarBinding
                // Works as for events, but keyed by the calendar's calendarId.
                binding.viewModel = viewModelProvider[item.calendar.calendarId, SearchItemViewModel::class]
                    .also { viewModel -> viewModel.setupWithCalendar(item) }
                binding.actions = actions as SearchRecyclerActions
            }
            is SearchHint -> {
                val binding = viewHolder.dataBinding as SearchHintBinding
                binding.actions = actions as SearchRecyclerActions
                binding.searchHint = item
            }
        }
    }
}
