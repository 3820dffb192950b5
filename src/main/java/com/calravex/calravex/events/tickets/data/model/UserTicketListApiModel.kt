package com.calravex.calravex.events.tickets.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ticket states of the events the user bought tickets for.
 */
data class UserTicketListApiModel(
    @Expose @SerializedName("items") val itemList: List<TicketStatusApiModel>?
)
