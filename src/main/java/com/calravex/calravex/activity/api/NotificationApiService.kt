/*
 * Retrofit interface for the notification and share endpoints: reading the feed in pages, marking
 * notifications read, accepting or declining a share by id, and calling an action URL that the
 * server supplies. The return types differ: a Call must be run by the caller with execute or
 * enqueue, while Deferred and LiveData results each need a matching call adapter on the Retrofit
 * instance.
 */
package com.calravex.calravex.activity.api

import androidx.lifecycle.LiveData
import com.calravex.calravex.activity.api.model.ReadNotificationBody
import com.calravex.calravex.activity.model.api.NotificationListApiModel
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationApiService {

    /**
     * The feed, newest first; status "pending" keeps only pending ones, null gives all.
     */
    @GET("/notifications")
    fun history(@Query("position") position: Int, @Query("limit") limit: Int, @Query("status") status: String?): Call<NotificationListApiModel>

    @PUT("/notifications/read")
    fun markAllAsRead(): Call<ResponseBody>

    @PUT("/notification")
    fun putNotification(@Body body: ReadNotificationBody): LiveData<Response<ResponseBody>>

    @PUT("/shares/{shareId}/accept")
    fun acceptShareAsync(@Path("shareId") shareId: String): Deferred<ResponseBody>

    @PUT("/shares/{shareId}/decline")
    fun declineShareAsync(@Path("shareId") shareId: String): Deferred<ResponseBody>

    /**
     * A notification's own action (DisplayProperty.url); a relative url resolves against the base
     * URL.
     */
    @GET
    suspend fun customUrlGet(@Url url: String): ResponseBody

    @DELETE
    suspend fun customUrlDelete(@Url url: String): ResponseBody
}
