/*
 * Holds one event's ticket state as parsed from JSON and turns it into the Room entity that
 * TicketDao_Impl stores. All constructor parameters have defaults, so the class also gets a
 * no-argument constructor. A key missing from the JSON then keeps its default, such as false for
 * bought or 0 for ticketsRemaining.
 */
package com.calravex.calravex.events.tickets.data.model

import com.calravex.calravex.common.data.model.DbModelTransformable
import com.calravex.calravex.events.tickets.data.entity.TicketStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ticket state of one event for the current user (or a guest): whether tickets are on sale
 * (posting, isPostingLive), how many remain, whether the user bought one, and the texts to show.
 */
data class TicketStatusApiModel(
    @Expose @SerializedName("boughtTicketText") val boughtTicketText: String? = null,
    @Expose @SerializedName("calendarId") val calendarId: String? = null,
    @Expose @SerializedName("eventId") val eventId: String? = null,
    @Expose @SerializedName("bought") val bought: Boolean = false,
    @Expose @SerializedName("isPostingLive") val isPostingLive: Boolean = false,
    @Expose @SerializedName("noOfTicketsForEach") val noOfTicketsForEach: Int? = null,
    @Expose @SerializedName("noOfTicketsIssued") val noOfTicketsIssued: Int? = null,
    @Expose @SerializedName("posting") val posting: String? = null,
    @Expose @SerializedName("ticketAmount") val ticketAmount: Int? = null,
    @Expose @SerializedName("ticketText") val ticketText: String? = null,
    @Expose @SerializedName("ticketsRemaining") val ticketsRemaining: Int = 0,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("linkedCalendars") val linkedCalendars: ArrayList<String>? = null,
    @Expose @SerializedName("url") val url: String? = null
) : DbModelTransformable<TicketStatus> {

    /**
     * Copies the fields one to one in the entity's constructor order, with title null. The
     * entity's id stays 0, so the insert's nullif(?, 0) gives it a new row id.
     */
    override fun toDbModel(): TicketStatus = TicketStatus(
        boughtTicketText,
        calendarId,
        eventId,
        bought,
        isPostingLive,
        noOfTicketsForEach,
        noOfTicketsIssued,
        posting,
        ticketAmount,
        ticketText,
        ticketsRemaining,
        type,
        linkedCalendars,
        url,
        null
    )
}
