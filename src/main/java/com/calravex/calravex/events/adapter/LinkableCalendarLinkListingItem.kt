/*
 * A calendar row that also carries an isLinked flag. It shares the item_calendar_link view type
 * with the originating row, so EventLinkingAdapter binds both through the same branch.
 */
package com.calravex.calravex.events.adapter

import com.calravex.calravex.R

class LinkableCalendarLinkListingItem(eventId: String,
                                      currentCalendarId: String,
                                      originatingCalendarId: String,
                                      calendarId: String,
                                      name: String,
                                      imageLink: String,
                                      val isLinked: Boolean)
    : CalendarLinkListingItem(eventId, currentCalendarId, originatingCalendarId, calendarId, name, imageLink) {

    override val type: Int
        get() = R.layout.item_calendar_link
}
