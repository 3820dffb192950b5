/*
 * Room data-access interface for the event_links table, used to look up, replace and delete rows
 * that tie an event to a calendar and a user.
 */
package com.calravex.calravex.events

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.calravex.calravex.events.model.db.EventLink

@Dao
interface EventLinkDao {

    /**
     * Matches on event_id alone, so when several rows share the event one of them is returned;
     * null means no row exists.
     */
    @Query("SELECT * FROM event_links WHERE event_id = :eventId LIMIT 1")
    fun getEventLink(eventId: String): EventLink?

    @Query(
        """
        SELECT *
        FROM event_links
        WHERE calendar_id = :calendarId
        AND event_id = :eventId
        AND user_id = :userId
    """
    )
    fun getEventLink(userId: String, calendarId: String, eventId: String): EventLink


    /**
     * The inner join drops event links whose calendar has no calendar_links row.
     */
    @Query("""SELECT event_links.calendar_id FROM event_links
            INNER JOIN calendar_links ON calendar_links.calendar_id = event_links.calendar_id
            WHERE event_links.event_id = :eventId""")
    fun getCalendarsLinkedToEvent(eventId: String): List<String>

    /**
     * REPLACE overwrites a row whose key collides instead of failing the insert.
     */
    @Insert(onConflict = REPLACE)
    fun insertLinks(items: List<EventLink>)

    @Delete
    fun deleteLinks(eventsToDelete: List<EventLink>)
}
