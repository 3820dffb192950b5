/*
 * Stream listing with integer max and count beside a mutable ArrayList of entries.
 */
package com.calravex.calravex.livestream.broadcast.domain.model.api

data class LiveStreamApiModel(
    val max: Int,
    val count: Int,
    val streams: ArrayList<StreamApiModel>
)
