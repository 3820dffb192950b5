/*
 * When a rating reply arrives, this stores the user's own rating and the server's average for one
 * calendar in the local database. The work runs on the disk executor, not on the calling thread.
 */
package com.calravex.calravex.calendar

import com.calravex.calravex.calendar.model.api.RatingResponse
import retrofit2.Response

internal class CalendarRatingResponseHandler(private val repository: CalendarRepository, private val calendarId: String, private val rating: Float) :
    ((Response<RatingResponse>, RatingResponse?) -> Unit) {

    override fun invoke(httpResponse: Response<RatingResponse>, response: RatingResponse?) {
        repository.executors.diskIO().execute {
            repository.db.calendarDao().updateMyRating(calendarId, rating)
            // If the reply has no body, the average is stored as 0.0.
            repository.db.calendarDao().updateOverallRating(
                calendarId,
                httpResponse.body()?.ratingAverage ?: 0.0F
            )
        }
    }

}
