package com.calravex.calravex.events.tickets.ui

import android.net.Uri

object TicketUrlBuilder {

    /**
     * The posting's url with the user's token and the event; an empty string when the posting has
     * no url (the tab then reports an invalid ticket url).
     */
    fun getBuyTicketUrl(token: String, calId: String, eventId: String, ticketUrl: String?): String {
        if (ticketUrl.isNullOrBlank()) return ""
        return Uri.parse(ticketUrl).buildUpon()
            .appendQueryParameter("token", token)
            .appendQueryParameter("calendarId", calId)
            .appendQueryParameter("eventId", eventId)
            .build()
            .toString()
    }
}
