package com.calravex.calravex.calendar

import com.calravex.calravex.calendar.model.api.RatingResponse
import retrofit2.Response

/**
 * Handler for a failed rating update; the result is ignored.
 */
internal object CalendarRatingErrorHandler :
    ((Pair<Response<RatingResponse>?, Throwable>) -> Unit) {

    /**
     * Neither the response nor the throwable is logged or rethrown.
     */
    override fun invoke(result: Pair<Response<RatingResponse>?, Throwable>) {}
}
