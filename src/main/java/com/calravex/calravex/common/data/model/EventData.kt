package com.calravex.calravex.common.data.model

import com.calravex.calravex.events.model.db.Location
import com.calravex.calravex.events.tickets.model.ui.TicketsPermissionsUiModel

/**
 * What the event-details header shows. The constructor takes the names the view model fills it
 * with; the views read some of them under the names below the constructor.
 */
data class EventData(
    val id: String,
    val calendarId: String,
    val originatingCalendarId: String?,
    val title: String?,
    val dateTimeLine1: String?,
    val dateTimeLine2: String?,
    val locationEvent: Location?,
    val rsvpFirstRowText: String?,
    val rsvpSecondRowText: String?,
    val organizerCalendarId: String?,
    val linkedItemsText: String?,
    val tags: ArrayList<String>?,
    val kind: String?,
    val shouldHideDate: Boolean,
    val shouldHideLocation: Boolean,
    val rsvpId: String?,
    val rsvpStatus: String?,
    val isInfoType: Boolean,
    val isBroadcastInProgress: Boolean,
    val ticketsText: String?,
    val url: String?,
    val reminderPeriod: Int?,
    val isEdittable: Boolean,
    val ticketsPermissions: TicketsPermissionsUiModel?
) {
    val eventId: String get() = id
    val location: Location? get() = locationEvent
    val firstRsvpLine: String? get() = rsvpFirstRowText
    val secondRsvpLine: String? get() = rsvpSecondRowText
    /** organizerCalendarId holds the owning calendar's name. */
    val owningCalendarName: String? get() = organizerCalendarId
    val otherLinksText: String? get() = linkedItemsText
    val isInfo: Boolean get() = isInfoType
    val hasTicket: Boolean get() = isBroadcastInProgress
    val ticketText: String? get() = ticketsText
    val reminderFireInterval: Int? get() = reminderPeriod
    val hasLiveStreamPermissions: Boolean get() = isEdittable
}
