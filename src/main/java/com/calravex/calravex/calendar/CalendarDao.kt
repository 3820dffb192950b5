/*
 * Room queries over the calendars table. Two display lists share the table, the explore list keyed
 * by discover_order and the organisation list keyed by org_order: a value of 0 or more puts a row
 * in that list at that position, and -1 or NULL leaves it out. The invalidate, next-order and
 * deleteIfUnused queries fit together: invalidating sets every row to -1, after which the next
 * order is 0, and a row left negative in both lists can then be deleted. Each single-column getter
 * returns null both when no row has the id and when the column holds NULL.
 */
package com.calravex.calravex.calendar

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calravex.calravex.calendar.model.db.Calendar

/**
 * CalendarDao_Impl implements these declarations. Every column named in a query here must match a
 * column that class reads and binds.
 */
@Dao
interface CalendarDao {

    /**
     * Explore lists the calendars with a discover order; invalidated ones (-1) are left out.
     */
    @Query("SELECT * FROM calendars WHERE discover_order >= 0 ORDER BY discover_order ASC")
    fun getPublicCalendars(): DataSource.Factory<Int, Calendar>

    /**
     * Works like the explore list but on org_order. Rows with a NULL org_order are left out too,
     * because NULL >= 0 is never true.
     */
    @Query("SELECT * FROM calendars WHERE org_order >= 0 ORDER BY org_order ASC")
    fun getOrganizationCalendars(): DataSource.Factory<Int, Calendar>

    /**
     * A blocking lookup that returns null when no row has the id.
     */
    @Query("SELECT * FROM calendars WHERE calendar_id = :calendarId")
    fun getCalendar(calendarId: String): Calendar?

    @Query("SELECT * FROM calendars WHERE calendar_id = :calendarId")
    fun getCalendarObservable(calendarId: String): LiveData<Calendar>

    /**
     * Returns only the ids that are found, in whatever order SQLite gives, because there is no
     * ORDER BY. Ids that are not stored are dropped without an error.
     */
    @Query("SELECT * FROM calendars WHERE calendar_id IN (:calendarIds)")
    fun selectAllWithIds(calendarIds: List<String>): List<Calendar>

    /**
     * searchQuery is a LIKE pattern.
     */
    @Query("SELECT * FROM calendars WHERE org_order >= 0 AND name LIKE :searchQuery ORDER BY org_order ASC")
    fun searchOrganizationCalendars(searchQuery: String): List<Calendar>

    /**
     * The explore-list version of the organisation search. The caller supplies any % wildcards:
     * "%run%" matches every name containing run, and SQLite's LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM calendars WHERE discover_order >= 0 AND name LIKE :searchQuery ORDER BY discover_order ASC")
    fun searchPublicCalendars(searchQuery: String): List<Calendar>

    /**
     * The position after the last one in the organisation list; 0 when the list is empty.
     */
    @Query("SELECT IFNULL(MAX(org_order), -1) + 1 FROM calendars")
    fun getNextOrgOrder(): Int

    /**
     * The explore-list version of getNextOrgOrder. With discover orders 0, 1 and 4 stored it
     * returns 5, because gaps are never filled.
     */
    @Query("SELECT IFNULL(MAX(discover_order), -1) + 1 FROM calendars")
    fun getNextDiscoverOrder(): Int

    /**
     * Returns null both for a missing calendar and for a stored NULL token.
     */
    @Query("SELECT past_page_token FROM calendars WHERE calendar_id = :calendarId")
    fun getPastPageToken(calendarId: String): String?

    @Query("SELECT future_page_token FROM calendars WHERE calendar_id = :calendarId")
    fun getFuturePageToken(calendarId: String): String?

    @Query("SELECT visibility FROM calendars WHERE calendar_id = :calendarId")
    fun getVisibility(calendarId: String): String?

    @Query("SELECT last_initial_date FROM calendars WHERE calendar_id = :calendarId")
    fun getLastInitialDate(calendarId: String): String?

    @Query("SELECT `order` FROM calendars WHERE calendar_id = :calendarId")
    fun getOrder(calendarId: String): Int?

    @Query("SELECT enable_chat_push_notifications FROM calendars WHERE calendar_id = :calendarId")
    fun getEnableChatPushNotifications(calendarId: String): Boolean?

    @Query("SELECT enable_eta FROM calendars WHERE calendar_id = :calendarId")
    fun getEnableETA(calendarId: String): Boolean?

    @Query("SELECT enable_notices FROM calendars WHERE calendar_id = :calendarId")
    fun getEnableNotices(calendarId: String): Boolean?

    /**
     * A stored calendar with the same id is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(calendars: List<Calendar>)

    /**
     * A stored calendar with the same id is kept as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(vararg calendars: Calendar)

    /**
     * Matches rows on each entity's calendar_id only; the other fields of the passed objects play
     * no part.
     */
    @Delete
    fun delete(calendars: List<Calendar>)

    /**
     * Does nothing when no row has the id.
     */
    @Query("DELETE FROM calendars WHERE calendar_id = :calendarId")
    fun delete(calendarId: String)

    /**
     * Deletes the calendar unless the explore or the organisation list still shows it.
     */
    @Query("""
        DELETE FROM calendars
        WHERE calendar_id = :calendarId
        AND IFNULL(discover_order, -1) < 0
        AND IFNULL(org_order, -1) < 0""")
    /**
     * IFNULL counts a NULL order as -1. A row with both orders NULL is deleted, but a row with
     * org_order 3 and discover_order -1 is kept.
     */
    fun deleteIfUnused(calendarId: String)

    /**
     * Sets every row to -1, including rows that held NULL. The explore list is then empty and
     * getNextDiscoverOrder returns 0 until new orders are written.
     */
    @Query("UPDATE calendars SET discover_order = -1")
    fun invalidateDiscoverOrders()

    /**
     * Does for org_order what invalidateDiscoverOrders does for discover_order.
     */
    @Query("UPDATE calendars SET org_order = -1")
    fun invalidateOrgOrders()

    /**
     * A null token is stored as NULL.
     */
    @Query("UPDATE calendars SET past_page_token = :token WHERE calendar_id = :calendarId")
    fun updatePastPageToken(calendarId: String, token: String?)

    @Query("UPDATE calendars SET future_page_token = :token WHERE calendar_id = :calendarId")
    fun updateFuturePageToken(calendarId: String, token: String?)

    /**
     * The date is stored as the string given, with no parsing or format check.
     */
    @Query("UPDATE calendars SET last_initial_date = :date WHERE calendar_id = :calendarId")
    fun updateLastInitialDate(calendarId: String, date: String)

    /**
     * Changes only my_rating on the matching row; the other ranking columns stay as they are.
     */
    @Query("UPDATE calendars SET my_rating = :rating WHERE calendar_id = :calendarId")
    fun updateMyRating(calendarId: String, rating: Float)

    /**
     * Overwrites the stored overall rating of one calendar; a missing id changes nothing.
     */
    @Query("UPDATE calendars SET rating = :rating WHERE calendar_id = :calendarId")
    fun updateOverallRating(calendarId: String, rating: Float)
}
