package com.calravex.calravex.livestream.broadcast.data

import com.calravex.calravex.livestream.broadcast.data.api.StreamApiService
import com.calravex.calravex.livestream.broadcast.data.db.StreamDao
import com.calravex.calravex.livestream.broadcast.domain.IStreamRepository
import com.calravex.calravex.livestream.broadcast.domain.StreamInfoProvider
import com.calravex.calravex.livestream.broadcast.domain.model.api.CreateStreamRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for handling Agora token-based authentication in events.
 *
 * @property api            Service for stream-related backend requests
 * @property streamDao      Access to streams persisted in local storage
 * @property streamProvider Class handling unique stream ID <-> UID mapping
 *
 * @constructor Sets all params to those provided
 */
class StreamRepository(private val api: StreamApiService,
                       private val streamDao: StreamDao,
                       private val streamProvider: StreamInfoProvider) : IStreamRepository {


  /**
   * Fetch the Agora token needed to join a real-time stream.
   *
   * @param eventId  Event ID to request the token for
   *
   * @return The Agora token needed to authorize this client for real-time audio streaming
   */
  override suspend fun getStreamToken(eventId: String) = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher. Any exception from the auth request reaches the caller unchanged,
    // since nothing here catches it.
    return@withContext authoriseStream(eventId).token
  }

  /**
   * Get the unique stream ID for a user based off of their client's assigned Agora UID.
   *
   * @param uid Agora user ID used by the user
   *
   * @return The unique ID for this user (used by the backend)
   */
  override fun getStreamId(uid: Int) =
      streamProvider.getStreamId(uid)

  /**
   * Get an Agora UID for a user based off of their unique stream ID.
   *
   * @param streamId The unique stream ID assigned to them by the backend
   *
   * @return The Agora UID used by the client
   */
  override fun getStreamUID(streamId: String) =
      streamProvider.getStreamUID(streamId)

  /**
   * Create a new backend stream.
   *
   * @param eventId     Event this stream belongs to
   * @param streamId    Unique stream ID for this user / stream
   * @param streamName  User-facing stream name
   * @param uid         Agora SDK UID user of this stream
   *
   * @return The backend's response to the creation request
   */
  override suspend fun createStream(eventId: String,
                                    streamId: String,
                                    streamName: String,
                                    uid: Int) =
    withContext(Dispatchers.IO) {
      // Only sends the request and returns the backend's response. Nothing is written to streamDao
      // here, so getStreamName finds only names that were inserted elsewhere. Request failures are
      // not caught.
      return@withContext api.createStream(
          eventId,
          CreateStreamRequestBody(streamId, streamName, uid))
    }

  /**
   * Get the stored stream name for a stream ID.
   *
   * @param streamId  Unique ID for the stream
   *
   * @return User-facing stream name of who this stream ID represents, or null if not stored
   */
  override suspend fun getStreamName(streamId: String) =
    withContext(Dispatchers.IO) {
      // The DAO call is blocking, so it runs on the IO dispatcher; Room rejects main-thread
      // queries by default. Null is returned when no row has this stream ID.
      return@withContext streamDao.getStream(streamId)?.streamName
    }

  /**
   * Get an auth token from the backend, used to verify that our client should be allowed to join
   * the Agora channel.
   *
   * @param eventId  Event to authorise the stream for
   *
   * @return Response including the auth token
   */
  private suspend fun authoriseStream(eventId: String) =
      api.streamAuth(eventId)
}
