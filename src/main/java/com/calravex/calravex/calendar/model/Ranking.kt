package com.calravex.calravex.calendar.model

import androidx.room.ColumnInfo

/**
 * A calendar's standing in explore: its rank and activity, the average rating and the user's own.
 */
data class Ranking(
    @ColumnInfo(name = "rank") var rank: Double? = null,
    @ColumnInfo(name = "activity") var activity: Int? = null,
    @ColumnInfo(name = "rating") var rating: Float? = null,
    @ColumnInfo(name = "is_recommended") var isRecommended: Boolean? = null,
    @ColumnInfo(name = "position") var position: Int? = null,
    @ColumnInfo(name = "my_rating") var myRating: Int = 0
)
