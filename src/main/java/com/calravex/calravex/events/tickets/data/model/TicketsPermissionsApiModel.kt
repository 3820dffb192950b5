package com.calravex.calravex.events.tickets.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether the user may manage an event's tickets: shouldShow, with the button's title and color,
 * and the url of the ticket management page. status is the event's ticket state.
 */
data class TicketsPermissionsApiModel(
    @Expose @SerializedName("status") val status: TicketStatusApiModel? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("color") val color: String? = null,
    @Expose @SerializedName("shouldShow") val shouldShow: Boolean = false,
    @Expose @SerializedName("url") val url: String? = null
)
