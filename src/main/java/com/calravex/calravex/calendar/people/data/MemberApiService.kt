package com.calravex.calravex.calendar.people.data

import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.data.model.ChangeOwnerApiModel
import com.calravex.calravex.calendar.people.data.model.InviteUsersApiModel
import com.calravex.calravex.user.model.api.Permissions
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The members of a calendar: the people it was shared with and their permissions.
 */
interface MemberApiService {

    /**
     * Paged like the public calendars; filter matches a member's name or email.
     */
    @GET("/calendars/{calendarId}/members")
    suspend fun getMembers(@Path("calendarId") calendarId: String,
                           @Query("skipNumber") skipNumber: Int,
                           @Query("resultsPerPage") resultsPerPage: Int,
                           @Query("filter") filter: String? = null): Response<List<Member>>

    @GET("/calendars/{calendarId}/members/{userId}")
    suspend fun getMember(@Path("calendarId") calendarId: String, @Path("userId") userId: String): Response<Member>

    @PUT("/calendars/{calendarId}/members/{memberId}/permissions")
    suspend fun updateMemberPermissions(@Path("calendarId") calendarId: String,
                                        @Path("memberId") memberId: String,
                                        @Body permissions: Permissions): Response<Member>

    /**
     * Each id goes in its own memberIds query parameter.
     */
    @DELETE("/calendars/{calendarId}/members")
    suspend fun removeMembers(@Path("calendarId") calendarId: String, @Query("memberIds") memberIds: List<String>): Response<ResponseBody>

    /**
     * HTTP 403: no permission to share; HTTP 429: the hourly share limit is reached.
     */
    @POST("/calendars/{calendarId}/members")
    suspend fun inviteUsers(@Path("calendarId") calendarId: String, @Body body: InviteUsersApiModel): Response<ResponseBody>

    @PUT("/calendars/{calendarId}/owner")
    suspend fun changeOwner(@Path("calendarId") calendarId: String, @Body body: ChangeOwnerApiModel): Response<ResponseBody>
}
