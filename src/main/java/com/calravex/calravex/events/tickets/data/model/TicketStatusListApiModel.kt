package com.calravex.calravex.events.tickets.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ticket states of a calendar's events.
 */
data class TicketStatusListApiModel(
    @Expose @SerializedName("items") val itemList: List<TicketStatusApiModel>?
)
