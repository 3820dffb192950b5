/*
 * Room access to locally stored RSVPs: bulk insert, lookup by event, status update by id, and
 * clearing the table.
 */
package com.calravex.calravex.events.rsvp

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RsvpDao {

    /**
     * An rsvp with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<Rsvp>)

    /**
     * Several rows for one event yield only the first; none gives null.
     */
    @Query("SELECT * FROM rsvp WHERE event_id = :eventId")
    fun getRsvp(eventId: String): Rsvp?

    @Query("UPDATE rsvp SET status = :status WHERE id = :rsvpId")
    fun updateStatus(rsvpId: String, status: String)

    @Query("DELETE FROM rsvp")
    fun deleteAll()
}
