/*
 * Envelope that Gson reads for each Pusher event: a domain string plus a raw JSON payload, which
 * the domain listeners parse further.
 */
package com.calravex.calravex.common.pusher.data

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WebSocketMessage(
        @SerializedName("domain")
        @Expose
        val domain: String,
        @SerializedName("payload")
        @Expose
        val payload: JsonElement
)
