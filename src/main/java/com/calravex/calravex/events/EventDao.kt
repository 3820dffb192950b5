/*
 * Room access to events and their related rows: single-event reads, replace-on-conflict writes,
 * deletes, RSVP count updates, reminder and calendar lookups, and detailed reads that join each
 * event with its rsvp and ticket_statuses rows. Calendar membership goes through event_links, so
 * most calendar-scoped queries pick events with an event_id subquery on that table. The companion
 * builds the long queries at compile time by splicing prefixed column lists and inner selects into
 * the joined outer selects.
 */
package com.calravex.calravex.events

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.events.model.db.DetailedEvent
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.Reminder
import com.calravex.calravex.events.model.db.join.NotificationDetailedEvent

@Dao
interface EventDao {

    /**
     * Returns null when no row has this id, which validateAndUpdate relies on for events not yet
     * stored.
     */
    @Query(GET_EVENT)
    fun getEvent(eventId: String): Event?

    @Query("""
        SELECT calendar_id
        FROM calendars
        WHERE calendar_id IN (
            SELECT calendar_id
            FROM event_links
            WHERE event_id = :eventId
        )
    """)
    /**
     * Only ids also present in calendars come back, so links to calendars not stored locally are
     * left out.
     */
    fun getMyCalendarIdsForEventId(eventId: String): LiveData<List<String>>

    /**
     * The GROUP BY keeps one row per event, so if several rsvp or ticket rows match, SQLite fills
     * the joined columns from one of them.
     */
    @Query(SELECT_EVENTS_JOINED_FOR_EVENT_ID)
    fun getDetailedEventObservable(eventId: String): LiveData<DetailedEvent>

    /**
     * Passing '%' as tag also admits events whose tags is NULL. count limits only events starting
     * before iso: with count 10, at most the 10 with the latest end_date, plus every event whose
     * end_date is at or after iso.
     */
    @Query(SELECT_EVENTS_JOINED_WITH_RSVP_TICKETS)
    fun getDetailedEvents(
            calendarId: String, tag: String, iso: String, count: Int
    ): LiveData<List<DetailedEvent>>

    /**
     * REPLACE overwrites the whole stored row, so fields left null on the passed Event are written
     * as null.
     */
    @Insert(onConflict = REPLACE)
    fun insert(vararg items: Event)

    @Insert(onConflict = REPLACE)
    fun insert(items: List<Event>)

    /**
     * One transaction, so the attachment lookups and the insert commit together.
     */
    @Transaction
    fun validateAndUpdate(items: List<Event>) {
        items.forEach {
            // An incoming event with null attachments keeps those already stored under its id,
            // which the REPLACE insert would otherwise clear; new events stay null.
            if (it.attachments == null) {
                it.attachments = getEvent(it.eventId)?.attachments
            }
        }
        insert(items)
    }

    @Query("DELETE FROM events WHERE event_id = :eventId")
    fun deleteById(eventId: String)

    /**
     * Null when the calendar has no linked events or all their action_date values are null.
     */
    @Query("SELECT MAX(action_date) FROM events WHERE event_id IN (SELECT event_id FROM event_links WHERE calendar_id = :calendarId)")
    fun getMaxActionDate(calendarId: String): String?

    @Delete
    fun delete(eventsToDelete: List<Event>)

    /**
     * If no non-personal reminder fires after now, the inner query yields nothing and the list is
     * empty.
     */
    @Query("""
            SELECT *
            FROM reminders
            WHERE fire_date IN (
                SELECT fire_date
                FROM reminders
                WHERE fire_date > :now AND is_personal = 0
                ORDER BY fire_date ASC
                LIMIT 1
            ) AND is_personal = 0
        """)
    /**
     * Returns every non-personal reminder at the earliest fire_date after now that has a
     * non-personal reminder. Personal reminders are skipped. Dates are compared as strings, so
     * now must use the same sortable format as fire_date.
     */
    fun getNextNonPersonalReminders(now: String): List<Reminder>

    /**
     * Null arguments store NULL in those columns rather than leaving them unchanged.
     */
    @Query("UPDATE events SET going = :going, declined = :declined, pending = :pending WHERE event_id = :eventId")
    fun updateRsvpStatistics(eventId: String, going: Int?, declined: Int?, pending: Int?)

    /**
     * Calendars that originated events linked to calendarId, using the same tag filter as the
     * detailed list; IN lists each calendar once.
     */
    @Query("""
        Select * from calendars
        where calendar_id in (
                            Select originating_calendar_id from events
                            where event_id in (
                                                select event_id from event_links
                                                where calendar_id = :calendarId
                                                )
                            AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))
                            )""")
    fun getOriginatingCalendarsForAllEventsInCalendar(calendarId: String, tag: String): List<Calendar>

    // Search

    @Query("select * from events where name like :nameLike")
    fun selectEventsWithName(nameLike: String): List<Event>


    /**
     * Inner joins give no row when the event has no links or its calendars have no calendar_links
     * row; the GROUP BY gives one row per calendar, and Room keeps only the first.
     */
    @Query("""SELECT events.*,
                            calendar_links.calendar_id
                    FROM events
                    INNER JOIN event_links ON event_links.event_id = events.event_id
                    INNER JOIN calendar_links ON calendar_links.calendar_id = event_links.calendar_id
                    WHERE events.event_id = :eventId
                    GROUP BY calendar_links.calendar_id
                """)
    fun getNotificationDetailedEvent(eventId: String): NotificationDetailedEvent?

    companion object {

        private const val GET_EVENT = "SELECT * FROM events WHERE event_id = :eventId"

        // Aliases prefixed with rsvp_ keep these columns apart from the event's own event_id and
        // action_date when Room maps the row.
        private const val RSVP_COLUMNS = """
        rsvp.id  as rsvp_id,
        rsvp.event_id as rsvp_event_id,
        rsvp.calendar_id as rsvp_calendar_id,
        rsvp.status as rsvp_status,
        rsvp.attendance_status as rsvp_attendance_status,
        rsvp.action_date as rsvp_action_date"""

        // Same idea with a ticket_ prefix, so the ticket id, event_id and calendar_id do not clash
        // with rsvp or event columns.
        private const val TICKET_STATUS_COLUMNS = """
        ticket_statuses.id  as ticket_id,
        ticket_statuses.bought_ticket_text  as ticket_bought_ticket_text,
        ticket_statuses.calendar_id  as ticket_calendar_id,
        ticket_statuses.event_id  as ticket_event_id,
        ticket_statuses.bought as ticket_bought,
        ticket_statuses.is_posting_live as ticket_is_posting_live,
        ticket_statuses.no_of_tickets_for_each  as ticket_no_of_tickets_for_each,
        ticket_statuses.no_of_tickets_issued  as ticket_no_of_tickets_issued,
        ticket_statuses.posting as ticket_posting,
        ticket_statuses.ticket_amount as ticket_ticket_amount,
        ticket_statuses.ticket_text  as ticket_ticket_text,
        ticket_statuses.tickets_remaining  as ticket_tickets_remaining,
        ticket_statuses.type as ticket_type,
        ticket_statuses.linked_calendars as ticket_linked_calendars,
        ticket_statuses.url as ticket_url"""

        // Events starting before :iso limited to :count, united with all events ending from :iso on
        private const val SELECT_EVENTS_LIMITED_PAST = """ 
        SELECT *
        FROM (
                SELECT *
                FROM events
                WHERE  event_id IN (
                                       SELECT event_id
                                       FROM event_links
                                       WHERE calendar_id = :calendarId
                                       )
                AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))
                AND (start_date < :iso)
                ORDER BY end_date DESC
                LIMIT :count
        )
        UNION ALL
        SELECT *
        FROM events
        WHERE  event_id IN (
           SELECT event_id
           FROM event_links
           WHERE calendar_id = :calendarId
        )
        AND  (tags like :tag OR (tags IS NULL AND :tag = '%'))
        AND (end_date >= :iso)"""

        // An event starting before iso and ending at or after it comes out of both UNION ALL
        // halves; the outer GROUP BY folds such duplicates into one row per event.
        private const val SELECT_EVENTS_JOINED_WITH_RSVP_TICKETS = """
        SELECT filtered_events.*,
        $RSVP_COLUMNS,
        $TICKET_STATUS_COLUMNS
        FROM ( $SELECT_EVENTS_LIMITED_PAST ) filtered_events
        LEFT JOIN  rsvp
        ON filtered_events.event_id = rsvp.event_id
        LEFT JOIN ticket_statuses
        ON filtered_events.event_id = ticket_statuses.event_id
        GROUP BY filtered_events.event_id
        ORDER BY start_date ASC"""

        // Declared before its use below: Kotlin 2 rejects reading a const before its declaration.
        private const val SELECT_EVENTS_FOR_EVENT_ID = "SELECT * FROM events WHERE event_id = :eventId"

        private const val SELECT_EVENTS_JOINED_FOR_EVENT_ID = """SELECT filtered_events.*,
        $RSVP_COLUMNS,
        $TICKET_STATUS_COLUMNS
        FROM ( $SELECT_EVENTS_FOR_EVENT_ID ) filtered_events
        LEFT JOIN  rsvp
        ON filtered_events.event_id = rsvp.event_id
        LEFT JOIN ticket_statuses
        ON filtered_events.event_id = ticket_statuses.event_id
        GROUP BY filtered_events.event_id
        ORDER BY start_date ASC
        """
    }
}
