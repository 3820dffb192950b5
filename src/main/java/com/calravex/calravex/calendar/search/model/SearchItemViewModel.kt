/*
 * Binds one row of the search results, filled from either an event hit or a calendar hit. Each
 * setup method writes the observable name, subtitle and image fields for display, and records the
 * ids and type that identify the item. The name is rebuilt as styled text in which the ranges
 * found for the query are bold.
 */
package com.calravex.calravex.calendar.search.model

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.calravex.calravex.common.dependencies.appResources
import com.calravex.calravex.common.utils.extensions.getSequenceIndexes
import com.calravex.calravex.events.formatter.EventSearchDateTimeFirstLine
import com.calravex.calravex.events.formatter.EventSearchDateTimeSecondLine
import com.calravex.calravex.events.model.db.SearchCalendarItem
import com.calravex.calravex.events.model.db.SearchEventItem

class SearchItemViewModel : ViewModel() {

    val name = ObservableField<SpannableStringBuilder>()
    val subtitle = ObservableField<String>()
    val imageUrl = ObservableField<String>()

    /**
     * Both ids stay empty until a setup call; setupWithEvent sets both, setupWithCalendar sets
     * only calendarId.
     */
    var eventId = ""
    var calendarId = ""

    /**
     * Reads Events until a setup method assigns it.
     */
    var type = SearchType.Events
        private set

    fun setupWithEvent(searchEventItem: SearchEventItem) {
        val (query, scheduleItem, calendar) = searchEventItem
        val event = scheduleItem.event
        val subtitleDate = EventSearchDateTimeFirstLine(scheduleItem, appResources)
        val subtitleTime = EventSearchDateTimeSecondLine(scheduleItem)
        // A null event name becomes empty text, so no bold spans are applied.
        name.set(formatSpannableText(query, event.name ?: ""))
        // Both formatter objects are inserted through their string form, giving "date - time".
        subtitle.set("$subtitleDate - $subtitleTime")
        // A missing calendar or cover photo gives an empty URL rather than null.
        imageUrl.set(calendar?.coverPhoto?.croppedUrl ?: "")

        eventId = event.eventId
        calendarId = event.originatingCalendarId

        type = SearchType.Events
    }

    /**
     * Leaves subtitle and eventId holding whatever they held before this call.
     */
    fun setupWithCalendar(searchCalendarItem: SearchCalendarItem) {
        val (query, calendar) = searchCalendarItem
        name.set(formatSpannableText(query = query, text = calendar.name ?: ""))
        calendarId = calendar.calendarId
        imageUrl.set(calendar.coverPhoto?.croppedUrl ?: "")

        type = SearchType.Calendars
    }

    /**
     * Each index pair supplies the start and end offsets for one bold span;
     * SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of a span bold as well.
     */
    private fun formatSpannableText(query: String, text: String) =
        text.getSequenceIndexes(listOf(query), true).let { indices ->
            val spannableString = SpannableStringBuilder(text)
            indices.forEach { intRange ->
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    intRange.first,
                    intRange.second,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            spannableString
        }
}
