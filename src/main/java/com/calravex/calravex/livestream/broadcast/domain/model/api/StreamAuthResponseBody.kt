/*
 * Response carrying channel id, token and role, all non-null strings.
 */
package com.calravex.calravex.livestream.broadcast.domain.model.api

data class StreamAuthResponseBody(
    val channelId: String,
    val token: String,
    val role: String
)
