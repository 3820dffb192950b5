package com.calravex.calravex.common.data.model.schedule

import com.calravex.calravex.R
import org.joda.time.DateTime

/**
 * The header row above the events of one day.
 */
data class ScheduleHeaderItem(val date: DateTime) : SectionItem {
    val dayOfWeek: DateTime.Property
        get() = date.dayOfWeek()

    override fun getItemType() = R.layout.time_header
}
