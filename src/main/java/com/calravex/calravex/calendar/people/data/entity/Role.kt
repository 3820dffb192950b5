package com.calravex.calravex.calendar.people.data.entity

import androidx.room.ColumnInfo

/**
 * A staff role a member holds in a calendar's organisation.
 */
data class Role(
    @ColumnInfo(name = "role_id") val roleId: String?,
    @ColumnInfo(name = "name") val name: String?
)
