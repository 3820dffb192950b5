/*
 * Gson request body that links eventId into each of calendarIds, with sourceCalendarId.
 */
package com.calravex.calravex.events.rsvp

import com.google.gson.annotations.SerializedName

data class AddEventPutApiModel(
    @SerializedName("eventId") val eventId: String,
    @SerializedName("calendarIds") val calendarIds: List<String>,
    @SerializedName("sourceCalendarId") val sourceCalendarId: String
)
