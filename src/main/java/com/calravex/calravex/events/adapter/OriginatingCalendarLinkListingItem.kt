/*
 * A calendar row that adds no fields to the base item. It uses the same item_calendar_link view
 * type as linkable rows, and EventLinkingAdapter binds both the same way.
 */
package com.calravex.calravex.events.adapter

import com.calravex.calravex.R

class OriginatingCalendarLinkListingItem(eventId: String,
                                         currentCalendarId: String,
                                         originatingCalendarId: String,
                                         calendarId: String,
                                         name: String,
                                         imageLink: String)
    : CalendarLinkListingItem(eventId, currentCalendarId, originatingCalendarId, calendarId, name, imageLink) {

    override val type: Int
        get() = R.layout.item_calendar_link
}
