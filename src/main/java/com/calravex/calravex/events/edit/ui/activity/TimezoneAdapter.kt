/*
 * Shows a list that mixes String section headers with DateTimeZone rows, and marks the selected
 * zone. selectTimezone records the zone and its positions in modelList, then refreshes the
 * affected rows. onBind reads those stored positions to set each row's selected state, so a new
 * selection shows only when it goes through selectTimezone.
 */
package com.calravex.calravex.events.edit.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.ItemTextSectionBinding
import com.calravex.calravex.databinding.ItemTimezoneBinding
import com.calravex.calravex.events.edit.ui.model.TimezoneItemViewModel
import org.joda.time.DateTimeZone

class TimezoneAdapter : GenericRecyclerAdapter() {

    private var selectedTimezone: DateTimeZone? = null
    /**
     * Positions of every entry equal to selectedTimezone; a zone listed more than once gives
     * several positions, for example [3, 10].
     */
    private var selectedIndexes: List<Int>? = null

    fun selectTimezone(timezone: DateTimeZone) {
        val oldSelectedIndexes = getTimezoneIndexes(selectedTimezone)
        selectedTimezone = timezone
        selectedIndexes = getTimezoneIndexes(selectedTimezone)

        // With no earlier positions, as on the first call, every row is redrawn; otherwise only
        // the old and the new rows are.
        if (oldSelectedIndexes.isEmpty())
            notifyDataSetChanged()
        else {
            for (i in oldSelectedIndexes)
                notifyItemChanged(i)
            selectedIndexes?.let {
                for (i in it)
                    notifyItemChanged(i)
            }
        }
    }

    private fun getTimezoneIndexes(tz: DateTimeZone?): List<Int> =
            modelList.mapIndexedNotNull { index, any -> if (any == tz) index else null }

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {

        when (item) {
            is String -> (viewHolder.dataBinding as ItemTextSectionBinding).apply {
                setText(item)
            }
            is DateTimeZone -> {
                val id = item.id
                (viewHolder.dataBinding as ItemTimezoneBinding).apply {

                    // The view model is keyed by zone id, so all rows of the same zone get one
                    // shared view model.
                    val viewModel = viewModelProvider.get(id, TimezoneItemViewModel::class.java).apply {
                        initialise(item)
                        setSelected(selectedIndexes?.contains(viewHolder.adapterPosition) ?: false)
                    }
                    setViewModel(viewModel)
                    setActions(this@TimezoneAdapter.actions as SearchTimezoneActivity.TimezoneRecyclerActions)
                }
            }
        }
    }

    override fun getItemViewType(position: Int) =
            if (getItem(position) is String) R.layout.item_text_section else R.layout.item_timezone
}
