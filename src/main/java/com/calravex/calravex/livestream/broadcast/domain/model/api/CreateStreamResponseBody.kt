/*
 * Response of createStream, wrapping the stream listing in a single liveStream field.
 */
package com.calravex.calravex.livestream.broadcast.domain.model.api

data class CreateStreamResponseBody(
    val liveStream: LiveStreamApiModel
)
