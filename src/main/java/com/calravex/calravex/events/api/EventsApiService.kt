/*
 * Declares Retrofit endpoints to fetch, list, create, update and delete events and to save
 * reminders. Retrofit builds the LiveData and Deferred return types only when a matching call
 * adapter is registered. Suspending calls that return a body type throw on a non-2xx status, while
 * those returning Response hand back the status instead. Both list calls default to 10 results and
 * send "fields" as a URL-encoded JSON array. encoded = true stops Retrofit from encoding it again.
 * The single-calendar list also asks for "reminders"; the multi-calendar list does not.
 */
package com.calravex.calravex.events.api

import androidx.lifecycle.LiveData
import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.events.edit.data.model.EventBodyApiModel
import com.calravex.calravex.events.edit.data.model.SaveReminderRequestBody
import com.calravex.calravex.events.model.api.EventApiModel
import com.calravex.calravex.events.model.api.EventsListApiModel
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.net.URLEncoder

/**
 * Retrofit service to get Events information from the API
 */
interface EventsApiService {

    companion object {
        /**
         * The page size used when a list caller gives no maxResults.
         */
        const val DEFAULT_MAX_RESULTS = 10
    }

    /**
     * Returns the raw body unparsed, so the caller must parse it.
     */
    @GET("/event")
    suspend fun getEvent(@Query("calendarId") calendarId: String, @Query("eventId") eventId: String): ResponseBody

    /**
     * Same query as getEvent, but parsed into EventApiModel and delivered as LiveData.
     */
    @GET("/event")
    fun getEventObservable(@Query("calendarId") calendarId: String, @Query("eventId") eventId: String,): LiveData<Response<EventApiModel>>

    /**
     * Returns Response so the caller can check the status code; an HTTP error does not throw.
     */
    @DELETE("/event")
    suspend fun deleteEvent(@Query("calendarId") calendarId: String, @Query("eventId") eventId: String): Response<ResponseBody>

    @POST("/reminder")
    suspend fun saveReminder(@Body reminderReqBody: SaveReminderRequestBody): ResponseBody

    /**
     * Updates by the id in the path; on an error status the Response body is null.
     */
    @PUT("/events/{eventId}")
    suspend fun saveEvent(@Path("eventId") eventId: String, @Body saveEventRequestBody: EventBodyApiModel): Response<EventApiModel>
    
    /**
     * Creates the event under the calendar in the path and returns the parsed result; an error
     * status throws.
     */
    @POST("/calendars/{calendarId}/events")
    suspend fun createEvent(@Path("calendarId") calendarId: String, @Body saveEventRequestBody: EventBodyApiModel): EventApiModel

    /**
     * Get list of events for a calendar
     */
    @GET("/calendars/{calendarId}/events")
    fun getEvents(
            @Path("calendarId") calendarId: String,
            @Query("showDeleted") showDeleted: Boolean? = false,
            @Query("previousUpdateMin") previousUpdateMin: String? = null,
            @Query("updateMin") updateMin: String? = null,
            @Query("timeMin") timeMin: String? = null,
            @Query("timeMax") timeMax: String? = null,
            @Query("maxResults") maxResults: Int? = DEFAULT_MAX_RESULTS,
            @Query("pageToken") pageToken: String? = null,
            @Query(value = "fields", encoded = true) fields: String? = URLEncoder.encode(gson.toJson(arrayOf("location","kind","extendedProperties","reminders")), "UTF-8"),
            @Query("q") q: String? = null
    ): Deferred<Response<EventsListApiModel>>

    /**
     * Get list of events for a set of calendars
     */
    @GET("/calendar/events")
    suspend fun getEventsFromCalendarIds(
        @Query("calendarIds") calendarIds: String,
        @Query("showDeleted") showDeleted: Boolean? = false,
        @Query("previousUpdateMin") previousUpdateMin: String? = null,
        @Query("updateMin") updateMin: String? = null,
        @Query("timeMin") timeMin: String? = null,
        @Query("timeMax") timeMax: String? = null,
        @Query("maxResults") maxResults: Int? = DEFAULT_MAX_RESULTS,
        @Query("pageToken") pageToken: String? = null,
        @Query(value = "fields", encoded = true) fields: String? = URLEncoder.encode(gson.toJson(arrayOf("location","kind","extendedProperties")), "UTF-8"),
        @Query("q") q: String? = null
    ): EventsListApiModel
}
