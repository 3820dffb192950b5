/*
 * Retrofit endpoints for a calendar's ticket statuses, one event's ticket permissions and a user's
 * tickets.
 */
package com.calravex.calravex.events.tickets.data

import com.calravex.calravex.events.tickets.data.model.TicketStatusListApiModel
import com.calravex.calravex.events.tickets.data.model.TicketsPermissionsApiModel
import com.calravex.calravex.events.tickets.data.model.UserTicketListApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TicketsApiService {

    /**
     * Wrapping the result in Response lets callers read HTTP error codes without an exception
     * being thrown.
     */
    @GET("calendar/{calendarId}/user/{userId}/events/ticketStatus")
    suspend fun getTicketStatuses(
            @Path("calendarId") calendarId: String,
            @Path("userId") userId: String?
    ): Response<TicketStatusListApiModel>

    /**
     * Returning the body directly means a non-2xx reply throws instead of returning.
     */
    @GET("event/{eventId}/ticketStatus")
    suspend fun manageEventTickets(
            @Path("eventId") eventId: String
    ): TicketsPermissionsApiModel

    @GET("users/{userId}/tickets")
    suspend fun getUserTickets(
            @Path("userId") userId: String?
    ): Response<UserTicketListApiModel>

}
