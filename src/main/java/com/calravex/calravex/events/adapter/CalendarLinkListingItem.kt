/*
 * Holds the event and calendar ids, display name and image link shared by calendar rows in the
 * linking list; each concrete subclass supplies only the view type.
 */
package com.calravex.calravex.events.adapter

import com.calravex.calravex.common.adapter.base.TypedRecyclerItem

abstract class CalendarLinkListingItem(val eventId: String,
                                       val currentCalendarId: String,
                                       val originatingCalendarId: String,
                                       val calendarId: String,
                                       val name: String,
                                       val imageLink: String) : TypedRecyclerItem
