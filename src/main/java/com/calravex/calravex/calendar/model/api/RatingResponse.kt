package com.calravex.calravex.calendar.model.api

import com.google.gson.annotations.SerializedName

/**
 * The calendar's average rating after the user's rating was counted.
 */
data class RatingResponse(
    @SerializedName("ratingAverage") val ratingAverage: Float?
)
