package com.calravex.calravex.common.utils.model

import com.calravex.calravex.common.data.model.schedule.ScheduleHeaderItem
import com.calravex.calravex.common.data.model.schedule.ScheduleItem
import com.calravex.calravex.common.data.model.schedule.SectionItem
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

private const val MAX_LISTED_DAYS = 366

/**
 * Lays events out by day: a header for each day with events, then that day's events by start.
 * An event over several days is listed under each of them (up to a year), as a copy bounded to
 * that day.
 */
class ScheduleHelper {

    fun getScheduledItems(items: List<ScheduleItem>): List<SectionItem> {
        val zone = DateTimeZone.getDefault()
        val days = sortedMapOf<LocalDate, MutableList<ScheduleItem>>()
        items.forEach { item ->
            val firstDay = item.actualStart.withZone(zone).toLocalDate()
            val lastDay = item.lastInstant().withZone(zone).toLocalDate()
            if (firstDay == lastDay) {
                days.getOrPut(firstDay) { mutableListOf() }.add(item)
                return@forEach
            }
            var day = firstDay
            var count = 0
            while (!day.isAfter(lastDay) && count++ < MAX_LISTED_DAYS) {
                val dayStart = day.toDateTimeAtStartOfDay(zone)
                val dayEnd = day.plusDays(1).toDateTimeAtStartOfDay(zone)
                days.getOrPut(day) { mutableListOf() }.add(item.deepCopy().apply {
                    dayInstanceStart = maxOf(item.actualStart, dayStart)
                    dayInstanceEnd = minOf(item.actualEnd, dayEnd)
                })
                day = day.plusDays(1)
            }
        }
        return days.flatMap { (day, events) ->
            listOf<SectionItem>(ScheduleHeaderItem(day.toDateTimeAtStartOfDay(zone))) + events.sortedBy { it.dayInstanceStart }
        }
    }

    companion object {
        /**
         * The position of today's header, or of the next day with events; else of the last
         * header. Null when the list has no header.
         */
        fun getNearestHeader(list: List<SectionItem>): Int? {
            val today = DateTime.now().withTimeAtStartOfDay()
            val headers = list.withIndex().filter { it.value is ScheduleHeaderItem }
            return (headers.firstOrNull { !(it.value as ScheduleHeaderItem).date.isBefore(today) } ?: headers.lastOrNull())?.index
        }
    }
}
