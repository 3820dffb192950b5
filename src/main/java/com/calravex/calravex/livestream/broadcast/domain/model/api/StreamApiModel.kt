/*
 * One listed stream: a separate _id, streamId, streamName and nested initiator details.
 */
package com.calravex.calravex.livestream.broadcast.domain.model.api

data class StreamApiModel(
    val _id: String,
    val streamId: String,
    val streamName: String,
    val initiator: StreamInitiatorApiModel
)
