package com.calravex.calravex.calendar.people.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A person invited to a calendar, with their permissions in it and, for staff, their role.
 */
@Entity(tableName = "members")
data class Member(
    @PrimaryKey
    @ColumnInfo(name = "member_id") val memberId: String,
    @ColumnInfo(name = "calendar_id") val calendarId: String?,
    @ColumnInfo(name = "user_id") val userId: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "email") val email: String?,
    @ColumnInfo(name = "image_link") val imageLink: String?,
    @ColumnInfo(name = "is_confirmed") val isConfirmed: Boolean,
    @ColumnInfo(name = "created_date") val createdDate: String,
    @Embedded(prefix = "permissions_") val permissions: MemberPermissions?,
    @Embedded(prefix = "role_") val role: Role?
)
