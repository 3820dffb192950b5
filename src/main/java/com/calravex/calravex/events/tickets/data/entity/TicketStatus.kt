package com.calravex.calravex.events.tickets.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * The ticket state of one event for the user: whether they bought one, how many remain, the texts
 * of the ticket button, and the calendars the status was fetched for (linkedCalendars).
 */
@Entity(tableName = "ticket_statuses")
@TypeConverters(TicketStatusTypeConverters::class)
data class TicketStatus(
    @ColumnInfo(name = "bought_ticket_text") val boughtTicketText: String?,
    @ColumnInfo(name = "calendar_id") var calendarId: String?,
    @ColumnInfo(name = "event_id") val eventId: String?,
    @ColumnInfo(name = "bought") val bought: Boolean,
    @ColumnInfo(name = "is_posting_live") val isPostingLive: Boolean,
    @ColumnInfo(name = "no_of_tickets_for_each") val noOfTicketsForEach: Int?,
    @ColumnInfo(name = "no_of_tickets_issued") val noOfTicketsIssued: Int?,
    @ColumnInfo(name = "posting") val posting: String?,
    @ColumnInfo(name = "ticket_amount") val ticketAmount: Int?,
    @ColumnInfo(name = "ticket_text") val ticketText: String?,
    @ColumnInfo(name = "tickets_remaining") val ticketsRemaining: Int,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "linked_calendars") var linkedCalendars: ArrayList<String>?,
    @ColumnInfo(name = "url") val url: String?,
    @Ignore val title: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
