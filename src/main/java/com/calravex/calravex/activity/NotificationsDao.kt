/*
 * Room DAO for the notifications table, with a bulk delete, counts, single-field updates keyed by
 * notification_id, a replacing insert and a paged query. The query filters by a LIKE pattern and
 * orders by newest action_date first. Every method is a blocking, non-suspend function.
 */
package com.calravex.calravex.activity

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.calravex.calravex.activity.model.db.Notification

@Dao
interface NotificationsDao {
    @Query("DELETE FROM notifications")
    fun deleteAll()

    @Query("SELECT COUNT(*) FROM notifications")
    fun count(): Int

    @Query("SELECT COUNT(*) FROM notifications WHERE is_read = 0")
    fun getUnreadCount(): Int

    @Query("UPDATE notifications SET is_read = 1")
    fun markAllAsRead()

    @Query("UPDATE notifications SET status = :status WHERE notification_id = :notificationId")
    fun updateStatus(notificationId: String, status: String)

    /**
     * Room binds the Boolean as 1 or 0, matching the is_read = 0 test in getUnreadCount.
     */
    @Query("UPDATE notifications SET is_read = :hasBeenRead WHERE notification_id = :notificationId")
    fun setHasBeenRead(notificationId: String, hasBeenRead: Boolean)

    @Query("UPDATE notifications SET requiresRsvp = :updatedRequiresRsvp, status = :status WHERE notification_id = :notificationId")
    fun updateRequiresRsvp(notificationId: String, updatedRequiresRsvp: Boolean, status: String)

    /**
     * On a key conflict the stored row is replaced whole, so a re-fetched notification overwrites
     * local changes to read state, status or requiresRsvp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: Iterable<Notification>)

    /**
     * Runs the insert inside one transaction, so the whole list is written or none of it.
     */
    @Transaction
    fun updateNotifications(list: List<Notification>) {
        insert(list)
    }

    /**
     * A row with a null status never matches LIKE, even with the "%" pattern.
     */
    @Query("SELECT * FROM notifications WHERE status LIKE :status ORDER BY action_date desc")
    fun getNotificationsAsDataSource(status: String): DataSource.Factory<Int, Notification>
}
