package com.calravex.calravex.calendar.people.data

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calravex.calravex.calendar.people.data.entity.Member

@Dao
interface MemberDao {

    /**
     * A member with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(members: List<Member>)

    @Query("SELECT * FROM members WHERE calendar_id = :calendarId AND user_id = :userId")
    fun getMember(calendarId: String, userId: String): Member?

    /**
     * The members of a calendar whose name matches the LIKE pattern, by name.
     */
    @Query("SELECT * FROM members WHERE calendar_id = :calendarId AND name LIKE :nameLike ORDER BY name ASC")
    fun getMembers(calendarId: String, nameLike: String): DataSource.Factory<Int, Member>

    @Query("DELETE FROM members WHERE member_id IN (:memberIds)")
    fun delete(memberIds: List<String>)

    @Query("DELETE FROM members WHERE calendar_id = :calendarId")
    fun deleteForCalendar(calendarId: String)
}
