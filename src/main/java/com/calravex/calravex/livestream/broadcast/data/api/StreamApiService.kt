package com.calravex.calravex.livestream.broadcast.data.api

import com.calravex.calravex.livestream.broadcast.domain.model.api.CreateStreamRequestBody
import com.calravex.calravex.livestream.broadcast.domain.model.api.CreateStreamResponseBody
import com.calravex.calravex.livestream.broadcast.domain.model.api.StreamAuthResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API Service class used to send requests to backend stream-related services.
 *
 * Note that this handles all server logic in a suspendable manner.
 */
interface StreamApiService {
  /**
   * The leading slash resolves the path against the base URL's host root, dropping any path in the
   * base URL. The eventId is URL-encoded into it.
   */
  @GET("/events/{eventId}/streams/auth")
  suspend fun streamAuth(@Path("eventId") eventId: String): StreamAuthResponseBody

  /**
   * The body is serialised by whichever converter is configured on the Retrofit instance.
   */
  @POST("/events/{eventId}/streams")
  suspend fun createStream(@Path("eventId") eventId: String,
                           @Body body: CreateStreamRequestBody): CreateStreamResponseBody
}
