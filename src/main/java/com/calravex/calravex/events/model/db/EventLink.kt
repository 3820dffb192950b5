/*
 * Room table and parcelable record that links an event to a calendar for one user. A row is keyed
 * by the event, calendar and user ids together.
 */
package com.calravex.calravex.events.model.db

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Entity(
    tableName = "event_links",
    primaryKeys = ["event_id", "calendar_id", "user_id"]
)
@Parcelize
data class EventLink(

    @ColumnInfo(name = "calendar_id")
    var calendarId: String,

    @ColumnInfo(name = "user_id")
    var userId: String,

    @ColumnInfo(name = "is_owner")
    var isOwner: Boolean? = null,

    @ColumnInfo(name = "last_action_type")
    var lastActionType: String? = null,

    @ColumnInfo(name = "action_date")
    var actionDate: String? = null

) : Parcelable {

    /**
     * Assigned after construction, and reading it before that throws.
     */
    @ColumnInfo(name = "event_id")
    lateinit var eventId: String
}
