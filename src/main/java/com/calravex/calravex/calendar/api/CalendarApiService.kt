/*
 * Declares the Retrofit endpoints for calendars: listing a user's calendars, paging public ones,
 * fetching, creating, saving, following and deleting a calendar, and updating its settings and
 * ratings. The return types mix suspend functions, Deferred, LiveData and Call, so the Retrofit
 * instance needs call adapters for Deferred and LiveData. Paths with a leading slash resolve from
 * the host root, while the others are relative to the base URL.
 */
package com.calravex.calravex.calendar.api

import androidx.lifecycle.LiveData
import com.calravex.calravex.calendar.link.model.api.CalendarLinkApiModel
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.calendar.model.api.FollowCalendar
import com.calravex.calravex.calendar.model.api.RatingRequest
import com.calravex.calravex.calendar.model.api.RatingResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarApiService {

    /**
     * Both this method and the next call the same endpoint and return the same type; by default
     * deleted calendars are left out and no reference date is sent.
     */
    @GET("users/{userId}/calendars")
    fun getMyCalendars(@Path("userId") userId: String?, @Query("ignoreDeleted") ignoreDeleted: Boolean = true, @Query("referenceDate") referenceDate: String? = null): Deferred<List<CalendarLinkApiModel>>

    @GET("users/{userId}/calendars")
    fun getMyCalendarsDeferred(@Path("userId") userId: String?, @Query("ignoreDeleted") ignoreDeleted: Boolean = true, @Query("referenceDate") referenceDate: String? = null): Deferred<List<CalendarLinkApiModel>>

    /**
     * skipNumber and resultsPerPage form an offset page. With encoded = true, Retrofit does not
     * URL-encode organisations, so the caller must pass it already encoded; a null value drops the
     * parameter.
     */
    @GET("calendar/publicCalendars")
    fun getPublicCalendarsDeferred(@Query("skipNumber") skipNumber: Int, @Query("resultsPerPage") resultsPerPage: Int, @Query(value = "organizations", encoded = true) organisations: String? = null,
                                   @Query("searchString") searchString: String? = null): Deferred<List<CalendarApiModel>>

    /**
     * Returns the raw Response, so the caller checks the status code itself and a 404 does not
     * surface as an exception.
     */
    @GET("/calendars/{calendarId}")
    suspend fun getCalendar(@Path("calendarId") calendarId: String): Response<CalendarApiModel>

    /**
     * POST creates the calendar and PUT at the same path saves an existing one; both return the
     * server's copy of the model.
     */
    @POST("/calendar")
    suspend fun createCalendar(@Body calendarApiModel: CalendarApiModel): CalendarApiModel

    @PUT("/calendar")
    suspend fun saveCalendar(@Body calendarApiModel: CalendarApiModel): CalendarApiModel

    @POST("/share/addCalendar")
    fun postFollowCalendar(@Body calendarId: FollowCalendar): LiveData<Response<String>>

    /**
     * This method and deleteCalendarLiveData hit the same DELETE endpoint and differ only in how
     * the result is delivered.
     */
    @DELETE("/calendar")
    fun deleteCalendar(@Query("calendarId") calendarId: String): Deferred<Response<ResponseBody>>

    @DELETE("/calendar")
    fun deleteCalendarLiveData(@Query("calendarId") calendarId: String): LiveData<Response<String>>

    /**
     * The returned Call does nothing until the caller enqueues or executes it.
     */
    @PUT("/calendar/settings")
    fun updateCalendarSettings(@Query("calendarId") calendarId: String, @Body calendarSettings: CalendarSettings): Call<ResponseBody>

    @PUT("/rating")
    fun putRating(@Body rating: RatingRequest): Call<RatingResponse>
}
