package com.calravex.calravex.events.rsvp

import com.google.gson.annotations.SerializedName

/**
 * status is one of RsvpStatus' values.
 */
data class RsvpPutApiModel(
    @SerializedName("eventId") val eventId: String,
    @SerializedName("rsvpId") val rsvpId: String?,
    @SerializedName("calendarId") val calendarId: String,
    @SerializedName("status") val status: String
)
