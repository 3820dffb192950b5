/*
 * Creates a stream through the repository once its UID has been looked up.
 */
package com.calravex.calravex.livestream.broadcast.domain.usecases

import com.calravex.calravex.livestream.broadcast.data.StreamRepository

class CreateStreamUseCase(private val repo: StreamRepository) {

    suspend fun execute(eventId: String, streamId: String, streamName: String) {

        // A null UID returns early, so createStream is never called and the caller gets no error.
        val streamUID = repo.getStreamUID(streamId) ?: return

        repo.createStream(eventId, streamId, streamName, streamUID)
    }
}
