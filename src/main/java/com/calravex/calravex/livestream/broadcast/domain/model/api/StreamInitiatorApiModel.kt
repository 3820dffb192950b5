/*
 * Initiator details nested in each StreamApiModel: user id, name, image link.
 */
package com.calravex.calravex.livestream.broadcast.domain.model.api

data class StreamInitiatorApiModel(
    val userId: String,
    val name: String,
    val imageLink: String
)
