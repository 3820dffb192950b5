package com.calravex.calravex.common.data.model.schedule

import com.calravex.calravex.common.utils.checkSameDay
import com.calravex.calravex.common.utils.toDateTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * An event as a schedule row. dayInstanceStart and dayInstanceEnd bound the part of the event on
 * the day the row is listed under.
 */
abstract class ScheduleItem : SectionItem {
    abstract var id: String
    abstract var title: String
    abstract var startDate: String
    abstract var endDate: String
    abstract var isAllDay: Boolean
    abstract var actualStart: DateTime
    abstract var actualEnd: DateTime
    abstract var dayInstanceStart: DateTime
    abstract var dayInstanceEnd: DateTime
    abstract var kind: String?
    abstract var startTimezone: String?
    abstract var endTimezone: String?

    abstract fun deepCopy(): ScheduleItem

    val isMultiDay: Boolean
        get() = !checkSameDay(actualStart, lastInstant())

    fun isPassed() = actualEnd.isBeforeNow

    /**
     * True when the event's zone shows another time than the device's zone at its start.
     */
    fun hasDifferentTimezones(): Boolean {
        val deviceOffset = DateTimeZone.getDefault().getOffset(actualStart)
        return listOfNotNull(startTimezone, endTimezone).any { DateTimeZone.forID(it).getOffset(actualStart) != deviceOffset }
    }

    /**
     * Stable for one event on one day: a multi-day event has one id per day it is listed under.
     */
    fun generateIdForScheduleItem(): Long = (id.hashCode().toLong() shl 32) or (dayInstanceStart.millis / 60000 and 0xffffffffL)

    // An all-day event keeps its calendar date in UTC, from 00:00 to 23:59.
    protected fun String.toAllDayVerifiedStart(isAllDay: Boolean): DateTime =
        toDateTime().let { if (isAllDay) it.withZoneRetainFields(DateTimeZone.UTC).withTime(0, 0, 0, 0) else it }

    protected fun String.toAllDayVerifiedEnd(isAllDay: Boolean): DateTime =
        toDateTime().let { if (isAllDay) it.withZoneRetainFields(DateTimeZone.UTC).withTime(23, 59, 0, 0) else it }

    // An end exactly at midnight belongs to the day before.
    internal fun lastInstant(): DateTime =
        if (actualEnd.isAfter(actualStart) && actualEnd.millisOfDay == 0) actualEnd.minusMillis(1) else actualEnd
}
