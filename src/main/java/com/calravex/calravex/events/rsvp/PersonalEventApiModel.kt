/*
 * Gson request body naming the event and calendar for adding a personal event.
 */
package com.calravex.calravex.events.rsvp

import com.google.gson.annotations.SerializedName

data class PersonalEventApiModel(
    @SerializedName("eventId") val eventId: String,
    @SerializedName("calendarId") val calendarId: String
)
