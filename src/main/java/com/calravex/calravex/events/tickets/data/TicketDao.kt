/*
 * Room queries on ticket_statuses: lookups by event or linked calendar, a LiveData view that
 * re-emits when the table changes, full or per-row deletes and replacing inserts.
 */
package com.calravex.calravex.events.tickets.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.calravex.calravex.events.tickets.data.entity.TicketStatus

/**
 * The Data Access Object (DAO) for interacting with the Ticket table
 * in the database.
 */
@Dao
interface TicketDao {

    @Query("DELETE FROM ticket_statuses")
    fun deleteAll()

    /**
     * LIKE with no wildcard in the argument matches only the whole stored value, ignoring ASCII
     * case; no matching row gives null.
     */
    @Query("SELECT * FROM ticket_statuses WHERE event_id like :eventId")
    fun getTicketStatus(eventId: String): TicketStatus?

    @Query("SELECT * FROM ticket_statuses WHERE linked_calendars like :calendarId")
    fun getTicketStatuses(calendarId: String): List<TicketStatus>

    @Query("SELECT * FROM ticket_statuses WHERE linked_calendars like :calendarId")
    fun getTicketStatusesObservable(calendarId: String): LiveData<List<TicketStatus>>

    /**
     * REPLACE overwrites any row that has the same primary key instead of failing.
     */
    @Insert(onConflict = REPLACE)
    fun insertStatuses(vararg items: TicketStatus)

    @Insert(onConflict = REPLACE)
    fun insertStatuses(items: List<TicketStatus>)

    @Delete
    fun delete(statusesToDelete: List<TicketStatus>)

}
