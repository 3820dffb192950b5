/*
 * Gson body that pairs a calendar id with a Float rating, named calendarId and rating.
 */
package com.calravex.calravex.calendar.model.api

import com.google.gson.annotations.SerializedName

data class RatingRequest(
    @SerializedName("calendarId") val calendarId: String,
    @SerializedName("rating") val rating: Float
)
