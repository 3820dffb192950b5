/*
 * Room access to calendar links, which tie a user to a calendar, and to the calendars reached
 * through those links. Room generates the annotated queries. upsert and invalidateMyCalendars
 * chain those generated calls inside one transaction. Calendar queries count only rows whose
 * last_action_type is create or update, and some of the SQL comes in synchronous, LiveData and
 * paging forms.
 */
package com.calravex.calravex.calendar.link

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.model.db.Calendar

@Dao
interface CalendarLinkDao {

    /**
     * REPLACE makes a link whose key clashes with a stored row overwrite that row, and upsert
     * relies on this to write merged links back.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(calendarLinks: List<CalendarLink>)

    @Delete
    fun delete(calendarLinks: List<CalendarLink>)

    /**
     * Rows marked with a delete action are hidden, so a link waiting to be deleted reads as absent
     * and yields null.
     */
    @Query("""
        SELECT *
            FROM calendar_links
            WHERE last_action_type != "delete"
            AND calendar_id = :calendarId""")
    fun getCalendarLink(calendarId: String): CalendarLink?

    @Query("""
        SELECT *
            FROM calendar_links
            WHERE last_action_type != "delete"
            AND calendar_id = :calendarId""")
    fun getCalendarLinkLive(calendarId: String): LiveData<CalendarLink>

    @Query("DELETE FROM calendar_links")
    fun deleteAll()

    /**
     * The user is whichever single row LIMIT 1 takes from users, and only that user's personal
     * link is read.
     */
    @Query("""
        SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = (SELECT user_id FROM users LIMIT 1)
            AND is_personal = 1""")
    fun getPersonalCalendarId(): String

    @Query("SELECT * FROM calendar_links where calendar_id IN (:calendarIds)")
    fun selectAllWithIds(calendarIds: List<String>): List<CalendarLink>

    /**
     * Stored links with a matching calendarId take every non-null field of the new link through
     * updateLink and are written back. Links with no stored match are then inserted whole. For
     * example, given new links A and B where only A is stored, A keeps its old values wherever the
     * new A has nulls, and B is inserted unchanged. The transaction keeps the read and both writes
     * together.
     */
    @Transaction
    fun upsert(calendarLinks: Iterable<CalendarLink>) {
        // update stored links with the non-null values of the matching new links
        calendarLinks
            .map { it.calendarId }
            .let { calendarLinkIds ->
                selectAllWithIds(calendarLinkIds)
                    .map { storedLink ->
                        storedLink.apply {
                            // The find cannot miss, because every stored link was selected by an
                            // id taken from calendarLinks; with duplicate ids, the first match
                            // wins.
                            updateLink(calendarLinks.find { it.calendarId == storedLink.calendarId } as CalendarLink)
                        }
                    }
            }
            .also(::insert)
            .let { updatedLinks ->
                // find items that required to be inserted
                calendarLinks
                    .filterNot { calendarLink ->
                        updatedLinks.any { calendarLink.calendarId == it.calendarId }
                    }
            }
            .let(::insert)
    }


    /**
     * These are the calendars the user may add to, through links with can_add = 1. `order` is
     * quoted because ORDER is an SQL keyword.
     */
    @Query("""
        SELECT *
        FROM calendars
        WHERE calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId
            AND calendar_links.can_add = 1)
        ORDER BY `order` ASC
        """)
    fun loadAllLinkableCalendars(userId: String): LiveData<List<Calendar>>

    /**
     * The constant 1 aliased as is_followed gives every returned calendar that column as 1.
     * searchQuery goes through LIKE, so the default % matches any name.
     */
    @Query("""
        SELECT * , 1
        AS is_followed
        FROM calendars
        WHERE calendars.name LIKE :searchQuery AND calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId)
            AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
        ORDER BY `order` ASC
        """)
    fun getAllFollowedCalendarsList(userId: String, searchQuery: String = "%"): List<Calendar>

    /**
     * This uses the same filter as the list query, without the name search, as a paging source.
     */
    @Query("""
        SELECT * , 1
        AS is_followed
        FROM calendars
        WHERE calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId)
        AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
        ORDER BY `order` ASC
        """)
    fun getAllFollowedCalendarsDataSource(userId: String): DataSource.Factory<Int, Calendar>

    @Query("""
        SELECT * , 1
        AS is_followed
        FROM calendars
        WHERE calendars.calendar_id IN (
            SELECT calendar_id
            FROM calendar_links
            WHERE calendar_links.user_id = :userId)
             AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
        ORDER BY `order` ASC
        """)
    fun getAllFollowedCalendarsLiveData(userId: String): LiveData<List<Calendar>>

    /**
     * Calendars are deleted first because their selection reads calendar_links; clearing the links
     * first would leave the calendars in place. deleteAll then removes the links of every user,
     * not only userId.
     */
    @Transaction
    fun invalidateMyCalendars(userId: String) {
        deleteRelatedCalendars(userId)
        deleteAll()
    }

    @Query("""DELETE
                    FROM calendars
                    WHERE calendar_id IN (
                                        SELECT calendar_id
                                        FROM calendar_links
                                        WHERE calendar_links.user_id = :userId)""")
    fun deleteRelatedCalendars(userId: String)

    @Delete()
    fun delete(vararg calendarLink: CalendarLink)

    /**
     * MAX takes the latest of two sets joined by UNION ALL: the action dates of the user's create-
     * or update-marked linked calendars, and those of all the user's links of any action type. The
     * result is NULL when both sets are empty.
     */
    @Query("""SELECT MAX(AD.act_date)
                    FROM (SELECT calendars.action_date AS act_date
                            FROM calendars
                            WHERE calendars.calendar_id IN (SELECT calendar_id
                                                            FROM calendar_links
                                                            WHERE calendar_links.user_id = :userId)
                            AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
                          UNION ALL
                          SELECT calendar_links.action_date AS act_date
                            FROM calendar_links
                            WHERE calendar_links.user_id = :userId)
                            AS AD""")
    fun loadLastActionDate(userId: String?): LiveData<String>

    @Query("""SELECT MAX(AD.act_date)
                    FROM (SELECT calendars.action_date AS act_date
                            FROM calendars
                             WHERE calendars.calendar_id IN (SELECT calendar_id
                                                             FROM calendar_links
                                                             WHERE calendar_links.user_id = :userId)
                            AND (calendars.last_action_type == "create" OR calendars.last_action_type == "update")
                          UNION ALL
                          SELECT calendar_links.action_date AS act_date
                            FROM calendar_links
                            WHERE calendar_links.user_id = :userId) AS AD""")
    fun loadLastActionDateSync(userId: String?): String?
}
