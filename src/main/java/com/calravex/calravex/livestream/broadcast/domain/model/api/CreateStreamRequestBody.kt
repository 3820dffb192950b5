/*
 * Request payload holding createStream's arguments other than eventId: stream id, name, UID.
 */
package com.calravex.calravex.livestream.broadcast.domain.model.api

data class CreateStreamRequestBody(
    val streamId: String,
    val streamName: String,
    val uid: Int
)
