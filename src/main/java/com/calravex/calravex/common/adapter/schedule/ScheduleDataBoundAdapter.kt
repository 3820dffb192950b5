/*
 * Base adapter for a schedule list where time headers pin to the top and other rows are bound by
 * subclasses. Each item's view type comes from its own itemType, or the footer layout when it is
 * not a SectionItem. That same view type picks the item id and decides which positions count as
 * sticky headers. onBind fills header rows directly and hands every other item to bindEventItem.
 * The StickyHeaders.ViewSetup hooks raise a header's elevation while it is pinned and drop it back
 * to zero when it is released.
 */
package com.calravex.calravex.common.adapter.schedule

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.common.data.model.schedule.ScheduleHeaderItem
import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.common.data.model.schedule.SectionItem
import com.calravex.calravex.common.ui.layoutmanager.StickyHeaders
import com.calravex.calravex.common.utils.formatHumanFriendlyShortDate
import com.calravex.calravex.common.utils.toFormattedDateString
import com.calravex.calravex.databinding.TimeHeaderBinding
import org.joda.time.DateTimeZone

/**
 * Handles binding of child items - to provide custom child items, use [bindEventItem].
 */
abstract class ScheduleDataBoundAdapter : GenericRecyclerAdapter(), StickyHeaders,
    StickyHeaders.ViewSetup {

    /**
     * View type given to any entry in modelList that is not a SectionItem, so such entries render
     * as the footer row.
     */
    private val FOOTER = R.layout.rv_footer

    /**
     * Stable ids let RecyclerView match rows across data changes, so getItemId must return the
     * same id for the same item at every position.
     */
    init{
        setHasStableIds(true)
    }

    /**
     * Event rows take an id from generateIdForScheduleItem and header rows use their hashCode.
     * Footer rows and any other type fall back to the position, so their id changes if they move.
     */
    override fun getItemId(position: Int): Long {
        val item = modelList[position]
        return when {
            item is SectionItem -> when {
                item.itemType == R.layout.item_event -> (item as ScheduleItem)
                    .generateIdForScheduleItem()
                item.itemType == R.layout.time_header -> item.hashCode().toLong()
                else -> position.toLong()
            }
            else -> position.toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = modelList[position]
        return when (item) {
            is SectionItem -> item.itemType
            else -> FOOTER
        }
    }

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val binding = viewHolder.dataBinding
        when (item) {
            is ScheduleHeaderItem -> {
                (binding as TimeHeaderBinding).textDayOfWeek.text = item.dayOfWeek.asText
                // The header's date line is built by getLeftHeaderText; see that method for how it
                // is put together.
                binding.textDate.text = getLeftHeaderText(item, viewHolder.activityContext)
            }
            else -> {
                // Header items are handled above; every other item, footer included, is left to
                // the subclass.
                bindEventItem(item, viewHolder, viewModelProvider)
            }
        }
    }

    //TODO: Handle better
    abstract fun bindEventItem(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider)

    /**
     * A row pins to the top exactly when its view type is the time header layout; the footer and
     * event rows never stick.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == R.layout.time_header
    }

    /**
     * The elevation is read from resources each time a header is pinned.
     */
    override fun setupStickyHeaderView(stickyHeader: View) {
        //Enable shadow for the sticky list
        stickyHeader.translationZ = stickyHeader.resources.getDimension(R.dimen.card_elevation)
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        //Disabled shadow
        stickyHeader.translationZ = 0f
    }

    // Formatted date, followed by a human friendly short date in parentheses when available
    private fun getLeftHeaderText(item: ScheduleHeaderItem, context: Context): String {
        val abbrev = item.date.toFormattedDateString(6)
        // withZoneRetainFields keeps the same year, day and clock fields but moves them into the
        // device's default zone. The friendly format is therefore computed on local calendar
        // fields, and it may come back null.
        val date = item.date.withZoneRetainFields(DateTimeZone.getDefault()).formatHumanFriendlyShortDate(context)
        // With a non-null friendly date the result reads abbrev then a space and the friendly date
        // in parentheses; with null it is abbrev alone.
        return abbrev + if (date != null) " ($date)" else ""
    }
}
