/*
 * Callbacks for actions on an event's details; EventAdvancedDescriptionAdapter passes an
 * implementation to its event info rows.
 */
package com.calravex.calravex.events.adapter

import com.calravex.calravex.events.data.EventNavData
import com.calravex.calravex.events.model.db.Location

interface EventDetailsClickListener {
    fun onLiveStreamClick()

    fun goToStreams()

    fun onGetTicketClick()

    fun onLocationClick(location: Location)

    fun onRsvpClick(eventData: EventNavData)

    fun onCalendarLinkClick(eventData: EventNavData)

    fun onManageTicketClick(url: String)
}
