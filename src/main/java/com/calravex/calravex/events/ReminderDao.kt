/*
 * Room data access for the reminders table, keyed by event id, with reads ordered by fire interval
 * and inserts that replace rows on conflict.
 */
package com.calravex.calravex.events

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calravex.calravex.events.model.db.Reminder

@Dao
interface ReminderDao {

    @Query("""
        SELECT *
        FROM reminders
        WHERE event_id = :eventId
        ORDER BY fire_interval
    """)
    fun getEventReminders(eventId: String): List<Reminder>

    /**
     * Deletes reminders only for events that have fewer than two links and whose link is to this
     * calendar, so events shared with another calendar keep their reminders.
     */
    @Query(
        """
        DELETE FROM reminders
        WHERE event_id IN (
		    SELECT event_id
            FROM (
                SELECT event_id, calendar_id, COUNT(*)
                FROM event_links
                GROUP BY event_id
                HAVING COUNT(*) < 2)
		    WHERE calendar_id = :id
        )
    """
    )
    fun deleteRemindersForCalendar(id: String)

    @Query(
            """
        DELETE FROM reminders
        WHERE event_id = :eventId
    """
    )
    fun deleteEventReminders(eventId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<Reminder>)

    @Delete
    fun delete(items: List<Reminder>)
}
