package com.calravex.calravex.calendar.people.data.entity

import androidx.room.ColumnInfo

/**
 * A member's permissions in a calendar; isFull when they may add, edit, share and view.
 */
data class MemberPermissions(
    @ColumnInfo(name = "can_add") val canAdd: Boolean? = null,
    @ColumnInfo(name = "can_edit") val canEdit: Boolean? = null,
    @ColumnInfo(name = "can_share") val canShare: Boolean? = null,
    @ColumnInfo(name = "can_view") val canView: Boolean? = null,
    @ColumnInfo(name = "is_owner") val isOwner: Boolean? = null
) {
    val isFull: Boolean
        get() = canAdd == true && canEdit == true && canShare == true && canView == true
}
