package com.calravex.calravex.common.utils

import android.content.Context
import android.content.res.Resources
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.text.MeasureFormat
import android.text.format.DateUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import java.util.Locale

/**
 * The date patterns the screens ask for by number.
 */
private fun patternOf(patternType: Int) = when (patternType) {
    1, 9 -> "HH:mm"
    2, 3 -> "EEE d MMM, HH:mm"
    5 -> "EEE, d MMM yyyy"
    6 -> "EEE d MMM"
    7 -> "d MMM"
    10 -> "d MMM, HH:mm"
    else -> "d MMM yyyy, HH:mm"
}

fun Long.toDateTime() = DateTime(this)

/**
 * An ISO 8601 date, in the device's zone.
 */
fun String.toDateTime(): DateTime = DateTime.parse(this).withZone(DateTimeZone.getDefault())

@JvmName("toDateTimeOf")
fun toDateTime(millis: Long) = millis.toDateTime()

/**
 * Formats in the given zone, or in the date's own zone when none is given.
 */
fun DateTime.toFormattedDateString(patternType: Int, timeZone: DateTimeZone? = null): String =
    DateTimeFormat.forPattern(patternOf(patternType)).withLocale(Locale.getDefault())
        .print(timeZone?.let { withZone(it) } ?: this)

@JvmName("toFormattedDateStringOf")
fun toFormattedDateString(dateTime: DateTime, patternType: Int, timeZone: DateTimeZone? = null) =
    dateTime.toFormattedDateString(patternType, timeZone)

fun DateTime.toISO8601UTC(): String = ISODateTimeFormat.dateTime().print(withZone(DateTimeZone.UTC))

@JvmName("toISO8601UTCOf")
fun toISO8601UTC(dateTime: DateTime) = dateTime.toISO8601UTC()

fun fromIsoToMillis(iso: String?, defaultMillis: Long): Long =
    try {
        iso?.let { DateTime.parse(it).millis } ?: defaultMillis
    } catch (e: IllegalArgumentException) {
        defaultMillis
    }

/**
 * An ISO 8601 date shown in the device's zone.
 */
fun String.fromIsoToFormattedString(patternType: Int): String =
    DateTime.parse(this).withZone(DateTimeZone.getDefault()).toFormattedDateString(patternType)

/**
 * "Today", "Tomorrow" or "Yesterday" in the device's language, or null for other days.
 */
fun DateTime.formatHumanFriendlyShortDate(context: Context): String? {
    val days = Days.daysBetween(DateTime.now(zone).withTimeAtStartOfDay(), withTimeAtStartOfDay()).days
    if (days !in -1..1) return null
    return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
}

/**
 * A number of minutes in the largest whole unit, in the language of the resources: "15 minutes",
 * "2 hours", "1 day".
 */
fun Int.toIntervalString(resources: Resources): String {
    val (amount, unit) = when {
        this != 0 && this % (60 * 24) == 0 -> this / (60 * 24) to MeasureUnit.DAY
        this != 0 && this % 60 == 0 -> this / 60 to MeasureUnit.HOUR
        else -> this to MeasureUnit.MINUTE
    }
    return MeasureFormat.getInstance(resources.configuration.locales[0], MeasureFormat.FormatWidth.WIDE)
        .format(Measure(amount, unit))
}

@JvmName("toIntervalStringOf")
fun toIntervalString(minutes: Int, resources: Resources) = minutes.toIntervalString(resources)

fun checkSameDay(start: DateTime, end: DateTime) = start.toLocalDate() == end.toLocalDate()

fun DateTime.changeTimeOnly(hour: Int, minute: Int): DateTime = withTime(hour, minute, 0, 0)

/**
 * Now plus the given hours, at the start of that hour.
 */
fun getCurrentTimeWithOffset(hourOffset: Int): DateTime =
    DateTime.now().plusHours(hourOffset).hourOfDay().roundFloorCopy()
