package com.calravex.calravex.calendar.link.model.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.calravex.calravex.user.model.api.Permissions

/**
 * The link between a user and a calendar they follow or own, with their permissions in it.
 */
@Entity(tableName = "calendar_links", primaryKeys = ["calendar_id", "user_id"])
data class CalendarLink(
    @ColumnInfo(name = "calendar_id") var calendarId: String,
    @ColumnInfo(name = "user_id") var userId: String,
    @ColumnInfo(name = "is_owner") var isOwner: Boolean? = null,
    @ColumnInfo(name = "is_personal") var isPersonal: Boolean? = null,
    @ColumnInfo(name = "last_action_type") var lastActionType: String? = null,
    @ColumnInfo(name = "action_date") var actionDate: String? = null,
    @Embedded var permissions: Permissions? = null
)

/**
 * A link that the server marked deleted is an unfollowed calendar.
 */
fun CalendarLink.isFollowed(): Boolean = lastActionType != "delete"
