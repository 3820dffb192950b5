/*
 * Looks up a stream's name either by stream id or by uid. The uid overload first resolves the uid
 * to a stream id, then reuses the id overload.
 */
package com.calravex.calravex.livestream.audience.domain

import com.calravex.calravex.livestream.broadcast.data.StreamRepository

class GetStreamNameUseCase(private val repo: StreamRepository) {
    suspend fun execute(streamId: String): String? = repo.getStreamName(streamId)
    suspend fun execute(uid: Int): String? {
        // An unresolved uid returns null straight away, with no name lookup.
        val streamId: String = repo.getStreamId(uid) ?: return null
        return execute(streamId)
    }
}
