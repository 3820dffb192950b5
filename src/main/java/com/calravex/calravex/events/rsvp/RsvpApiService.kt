package com.calravex.calravex.events.rsvp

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

/**
 * A user's responses to events, and the links of events into calendars.
 */
interface RsvpApiService {

    /**
     * Links the event into each of calendarIds.
     */
    @PUT("/share/event")
    fun addEventCall(@Body body: AddEventPutApiModel): Call<ResponseBody>

    @DELETE("/share/event")
    fun removeEvent(@Query("calendarId") calendarId: String, @Query("eventId") eventId: String): Call<ResponseBody>

    /**
     * Answers an event by its id; without an rsvpId the server creates the user's RSVP.
     */
    @PUT("/rsvp")
    fun putUserResponse(@Body body: RsvpPutApiModel): Call<ResponseBody>

    /**
     * Adds the event to the user's personal calendar. HTTP 403: the RSVP is locked; HTTP 400:
     * the request is not allowed for this event.
     */
    @POST("/rsvp/personal")
    suspend fun addPersonalEvent(@Body body: PersonalEventApiModel): Response<ResponseBody>

    /**
     * HTTP 403: the RSVP is locked.
     */
    @PUT("/rsvps/{rsvpId}")
    suspend fun updateRsvp(@Path("rsvpId") rsvpId: String, @Body body: RsvpStatusApiModel): Response<ResponseBody>

    /**
     * The current user's RSVPs to the calendar's events.
     */
    @GET("/calendars/{calendarId}/rsvps")
    suspend fun getCalendarRsvps(@Path("calendarId") calendarId: String): Response<List<Rsvp>>
}
