/*
 * Declares stream data access: plain two-way lookups between integer UIDs and stream ids, plus
 * suspending calls for tokens, stream creation and names, every result nullable.
 */
package com.calravex.calravex.livestream.broadcast.domain

import com.calravex.calravex.livestream.broadcast.domain.model.api.CreateStreamResponseBody

interface IStreamRepository {

    fun getStreamId(uid: Int): String?
    fun getStreamUID(streamId: String): Int?
    suspend fun getStreamToken(eventId: String) : String?
    suspend fun createStream(eventId:String, streamId:String, streamName: String, uid: Int) : CreateStreamResponseBody?
    suspend fun getStreamName(streamId: String): String?
}
