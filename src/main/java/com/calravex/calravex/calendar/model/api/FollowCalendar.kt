/*
 * Gson shape holding a single string field, serialised under the JSON name calendarId.
 */
package com.calravex.calravex.calendar.model.api

import com.google.gson.annotations.SerializedName

data class FollowCalendar(
    @SerializedName("calendarId") val calendarId: String
)
