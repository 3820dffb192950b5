package com.calravex.calravex.chat.api

import com.calravex.calravex.chat.data.model.CalendarConversation
import com.calravex.calravex.chat.data.model.UsersConversationApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The messenger's API. Its calls carry the user's login token in the Authorization header.
 */
interface ChatApiService {

    /**
     * The conversation of a calendar's chat.
     */
    @GET("/conversation")
    suspend fun getConversationId(@Header("Authorization") authorization: String,
                                  @Query("calendar") calendar: String): CalendarConversation

    /**
     * The conversation between the given users, created when there is none yet.
     */
    @POST("/conversation")
    suspend fun getConversationId(@Header("Authorization") authorization: String,
                                  @Body body: UsersConversationApiModel): CalendarConversation
}
