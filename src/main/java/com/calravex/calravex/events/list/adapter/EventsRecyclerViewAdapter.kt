/*
 * Shows a calendar's schedule rows in a RecyclerView and replaces them by diffing.
 * dispatchUpdatedItems adds a footer marker after the new sections, diffs the result against a
 * snapshot of modelList, and swaps modelList in before notifying, so binds read the new data. Each
 * event row is bound to an EventItemViewModel keyed by the item's schedule id and filled with the
 * adapter's calendar, text defaults, layout size and callback. getPositionById finds event rows by
 * id in the current list.
 */
package com.calravex.calravex.events.list.adapter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.common.adapter.schedule.ScheduleDataBoundAdapter
import com.calravex.calravex.common.data.model.schedule.SectionItem
import com.calravex.calravex.databinding.ItemEventBinding
import com.calravex.calravex.events.data.EventTextDefaults
import com.calravex.calravex.common.data.model.schedule.ScheduleHeaderItem
import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.events.list.model.EventItemCallback
import com.calravex.calravex.events.list.model.EventItemViewModel
import com.calravex.calravex.events.tickets.data.TicketTextDefaults
import com.calravex.calravex.events.ui.DetailedEventScheduleItem

class EventsRecyclerViewAdapter(
        val calendarId: String,
        val calendarLink: CalendarLink?,
        private val ticketTextDefaults: TicketTextDefaults,
        private val eventTextDefaults: EventTextDefaults,
        private val layoutSizeSetting: Int,
        private val itemCallback: EventItemCallback
) : ScheduleDataBoundAdapter() {

    /**
     * A plain string marks the footer row. It is not a SectionItem, so the diff matches it to
     * itself by string equality.
     */
    private val footerItem = "Footer"

    /**
     * Only DetailedEventScheduleItem rows are bound; headers and the footer fall through. The
     * shared actions must be an EventListActions, or the cast throws.
     */
    override fun bindEventItem(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val actions = actions as EventListActions
        val binding = viewHolder.dataBinding

        if (item is DetailedEventScheduleItem) {
            val binder = binding as ItemEventBinding
            // Keying by generateIdForScheduleItem makes the provider return the same view model
            // whenever the same item is bound again.
            val eventItemModel = viewModelProvider.get("${item.generateIdForScheduleItem()}", EventItemViewModel::class.java)
            eventItemModel.bindEvent(calendarId, calendarLink, item, ticketTextDefaults, eventTextDefaults)
            eventItemModel.setLayoutSize(layoutSizeSetting)
            eventItemModel.setItemCallback(itemCallback)
            binder.viewModel = eventItemModel
            binder.actions = actions
        }
    }

    fun dispatchUpdatedItems(newSectionItems: List<SectionItem>) {
        val forDiffUtil = ArrayList(modelList)
        val dataForAdapter = mutableListOf<Any>()
        dataForAdapter.addAll(newSectionItems)
        // The footer always ends the list, so it matches the old footer and is kept. Example: old
        // [A, B, Footer] and new sections [A, C] give [A, C, Footer], so B is removed and C is
        // inserted.
        dataForAdapter.add(footerItem)
        val result = DiffUtil.calculateDiff(EventListDiffCb(forDiffUtil, dataForAdapter))
        dispatchUpdates(dataForAdapter, result)
    }

    private fun dispatchUpdates(newItems: List<Any>, diffResult: DiffUtil.DiffResult) {
        // The list is replaced before dispatchUpdatesTo, so rows notified as inserted or changed
        // bind against the new items.
        modelList.clear()
        modelList.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    class EventListDiffCb(
            private val oldItems: List<Any>,
            private val newItems: List<Any>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }


        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldSchedule = oldItems[oldItemPosition]
            val newSchedule = newItems[newItemPosition]
            var isSame = false
            // SectionItem pairs match by sectionId alone, and the footer string matches itself;
            // any other pairing is a different item.
            if ((oldSchedule is SectionItem && newSchedule is SectionItem)) {
                isSame = oldSchedule.sectionId == newSchedule.sectionId
            } else if (oldSchedule is String && newSchedule is String) {
                isSame = oldSchedule == newSchedule
            }
            return isSame
        }

        /**
         * This runs only for pairs that areItemsTheSame matched. It compares them with equals, so
         * an item that differs from its old version is reported as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            var isSame = false
            val oldSchedule = oldItems[oldItemPosition]
            val newSchedule = newItems[newItemPosition]
            isSame = oldSchedule == newSchedule
            return isSame
        }
    }

    /**
     * Returns the index of the first event row whose id equals id, or -1. Headers and the footer
     * have no id and are skipped.
     */
    fun getPositionById(id: String): Int {
        modelList.forEachIndexed { index, item ->
            val itemId = (item as? DetailedEventScheduleItem)?.id
            if (itemId == id) {
                return index
            }
        }
        return -1
    }

}

/**
 * Identifies a row across list updates: an event's day instance, or a header's day.
 */
private val SectionItem.sectionId: Any
    get() = when (this) {
        is ScheduleItem -> generateIdForScheduleItem()
        is ScheduleHeaderItem -> date.millis
        else -> this
    }
