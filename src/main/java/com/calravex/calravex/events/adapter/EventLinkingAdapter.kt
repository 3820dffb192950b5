/*
 * Binds the rows of the calendar-linking list, whose view type is each item's type, a layout
 * resource for the items here. Header items only set the section title. Calendar items get the
 * adapter's actions cast to EventLinkingActions and a LinkListingItemViewModel initialised from
 * the item. Other item kinds, such as the explanation row, receive no binding here.
 */
package com.calravex.calravex.events.adapter

import androidx.lifecycle.ViewModelProvider

import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.common.adapter.base.TypedRecyclerItem
import com.calravex.calravex.databinding.ItemCalendarLinkBinding
import com.calravex.calravex.databinding.SectionHeaderCalendarLinksBinding
import com.calravex.calravex.events.activities.EventLinkingActions
import com.calravex.calravex.events.model.LinkListingItemViewModel

class EventLinkingAdapter : GenericRecyclerAdapter() {

    override fun onBind(item: Any,
                        viewHolder: GenericViewHolder,
                        viewModelProvider: ViewModelProvider) {
        when (item) {
            is HeaderLinkListingItem -> {
                val binding = viewHolder.dataBinding as SectionHeaderCalendarLinksBinding
                binding.textSectionTitle.text = item.name
            }
            is CalendarLinkListingItem -> {
                val binding = viewHolder.dataBinding as ItemCalendarLinkBinding

                binding.actions = actions as EventLinkingActions
                val model = viewModelProvider
                    .get("${item.calendarId}", LinkListingItemViewModel::class.java)
                model.init(item)

                binding.viewModel = model
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = modelList[position] as TypedRecyclerItem
        return item.type
    }

    /**
     * A null list is ignored; otherwise the whole list is replaced and redrawn without diffing.
     */
    fun updateCalendarLinkList(items: List<TypedRecyclerItem>?) {
        items?.let {
            modelList.clear()
            modelList.addAll(it)
            notifyDataSetChanged()
        }
    }
}
