/*
 * Binds paged Calendar items to explore-calendar cards and diffs them with
 * DefaultCalendarDiffCallback. Every row uses one layout, and each bound card gets a
 * CalendarItemViewModel set up from its calendar.
 */
package com.calravex.calravex.calendar.organization.ui.fragment

import androidx.lifecycle.ViewModelProvider

import com.calravex.calravex.R
import com.calravex.calravex.calendar.DefaultCalendarDiffCallback
import com.calravex.calravex.calendar.list.model.CalendarItemViewModel
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.adapter.base.GenericPagedAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.CardItemExploreCalendarBinding

class OrganisationAdapter : GenericPagedAdapter(DefaultCalendarDiffCallback) {

    override fun onBind(item: Any,
                        viewHolder: GenericViewHolder,
                        viewModelProvider: ViewModelProvider) {

        // Both casts throw if the list holds anything other than a Calendar or the holder's
        // binding is of another type.
        val repoItem = item as Calendar
        val itemBinding = viewHolder.dataBinding as CardItemExploreCalendarBinding
        // The view model is fetched with the calendar id as its key. Rebinding the same calendar
        // reuses that instance, and distinct calendars get separate ones. setupCalendar runs again
        // on every bind.
        itemBinding.viewModel = viewModelProvider.get(repoItem.calendarId,
                CalendarItemViewModel::class.java)
                .apply {
                    setupCalendar(repoItem)
                }
    }

    /**
     * The layout id doubles as the view type and is returned for every position.
     */
    override fun getItemViewType(position: Int) = R.layout.card_item_explore_calendar

}
