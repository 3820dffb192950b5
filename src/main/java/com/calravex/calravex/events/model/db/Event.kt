/*
 * Holds one calendar event in three roles: a Room row in the "events" table, a Parcelable that
 * Android components can pass to each other, and the source of an EventBodyApiModel request body.
 * Room maps each constructor property to a column, and the listed type converters turn values such
 * as the tags and attachments lists into storable forms. Equality and hashing are written by hand
 * over one shared set of fields, while toApiModel copies a different set into the outgoing body.
 */
package com.calravex.calravex.events.model.db

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calravex.calravex.R
import com.calravex.calravex.calendar.CalendarTypeConverters
import com.calravex.calravex.common.data.model.ApiModelTransformable
import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.common.data.model.AttachmentTypeConverters
import com.calravex.calravex.events.EventsTypeConverters
import com.calravex.calravex.events.edit.data.model.EventBodyApiModel
import com.calravex.calravex.events.model.api.ColorSettings
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Entity(tableName = "events")
@TypeConverters(EventsTypeConverters::class, AttachmentTypeConverters::class, CalendarTypeConverters::class)
@Parcelize
data class Event(

        @ColumnInfo(name = "event_id")
        @PrimaryKey
        var eventId: String,

        @ColumnInfo(name = "originating_calendar_id")
        var originatingCalendarId: String,

        @ColumnInfo(name = "parent_id")
        var parentId: String?,

        @ColumnInfo(name = "name")
        var name: String?,

        @ColumnInfo(name = "details")
        var details: String? = null,

        @SerializedName("startTimezone")
        val startTimezone: String?,

        @SerializedName("endTimezone")
        val endTimezone: String?,

        @ColumnInfo(name = "start_date")
        var startDate: String,

        @ColumnInfo(name = "end_date")
        var endDate: String,

        @ColumnInfo(name = "action_date")
        var actionDate: String? = null,

        @ColumnInfo(name = "last_action_type")
        var lastActionType: String? = null,

        @ColumnInfo(name = "is_all_day")
        var isAllDay: Boolean = false,

        @Embedded
        var location: Location? = null,

        @ColumnInfo(name = "kind")
        var kind: String? = null,

        @ColumnInfo(name = "tags")
        var tags: ArrayList<String>? = null,

        @ColumnInfo(name = "going")
        var going: Int? = null,
        
        @ColumnInfo(name = "declined")
        var declined: Int? = null,
        
        @ColumnInfo(name = "pending")
        var pending: Int? = null,

        @ColumnInfo(name = "color_type")
        var colorType: String,

        @ColumnInfo(name = "color")
        var color: String? = null,

        @ColumnInfo(name = "attachments")
        var attachments: List<Attachment>?,

        @ColumnInfo(name = "numberOfLinkedCalendars")
        var numberOfLinkedCalendars: Int,

        @ColumnInfo(name = "shouldHideDate")
        var shouldHideDate: Boolean? = false,

        @ColumnInfo(name = "shouldHideLocation")
        var shouldHideLocation: Boolean? = false,

        @ColumnInfo(name = "owner_id")
        var ownerId: String? = null,

        @ColumnInfo(name = "livestream_max_count")
        var streamMaxCount: Int? = null,

        @ColumnInfo(name = "livestream_count")
        var streamCount: Int? = null

): Parcelable, ApiModelTransformable<EventBodyApiModel> {

        // parentId, ownerId and the stream counts are not compared
        override fun equals(other: Any?): Boolean {
                // Event is a data class and so final, so this type check also rejects null and
                // keeps equals symmetric.
                if (other !is Event) return false
                // These declared equals and hashCode replace the ones the data class would
                // generate. Two rows that differ only in the skipped fields count as equal, which
                // matters to any list diffing or set that relies on equality.
                return eventId == other.eventId &&
                        originatingCalendarId == other.originatingCalendarId &&
                        name == other.name &&
                        details == other.details &&
                        startTimezone == other.startTimezone &&
                        endTimezone == other.endTimezone &&
                        startDate == other.startDate &&
                        endDate == other.endDate &&
                        actionDate == other.actionDate &&
                        lastActionType == other.lastActionType &&
                        isAllDay == other.isAllDay &&
                        location == other.location &&
                        kind == other.kind &&
                        tags == other.tags &&
                        going == other.going &&
                        declined == other.declined &&
                        pending == other.pending &&
                        colorType == other.colorType &&
                        color == other.color &&
                        attachments == other.attachments &&
                        numberOfLinkedCalendars == other.numberOfLinkedCalendars &&
                        shouldHideDate == other.shouldHideDate &&
                        shouldHideLocation == other.shouldHideLocation
        }

        // Hashes exactly the fields that equals compares, in a fixed order, so equal events always
        // give equal hashes. A new list is built on each call, and primitives such as isAllDay and
        // numberOfLinkedCalendars are boxed into it.
        override fun hashCode(): Int = listOf(eventId, originatingCalendarId, name, details,
                startTimezone, endTimezone, startDate, endDate, actionDate, lastActionType,
                isAllDay, location, kind, tags, going, declined, pending, colorType, color,
                attachments, numberOfLinkedCalendars, shouldHideDate, shouldHideLocation).hashCode()

        // Copies only the fields the request body takes. actionDate, lastActionType, the going,
        // declined and pending counts, numberOfLinkedCalendars, the hide flags, ownerId and the
        // stream counts are not sent.
        override fun toApiModel(): EventBodyApiModel {

                // eventId becomes id and originatingCalendarId becomes calendarId. Attendees
                // always get the same fixed text and recurrence is always null, whatever this
                // event holds. A null location stays null, and otherwise Location converts itself.
                // colorType and color are sent together as one ColorSettings.
                return EventBodyApiModel(
                        id = eventId,
                        parentId = parentId,
                        calendarId = originatingCalendarId,
                        name = name,
                        details = details,
                        isAllDay = isAllDay,
                        startDate = startDate,
                        endDate = endDate,
                        startTimezone = startTimezone,
                        endTimezone = endTimezone,
                        attachments = attachments,
                        attendees = "",
                        tags = tags,
                        location = location?.toApiModel(),
                        kind = kind,
                        settings = ColorSettings(type = colorType, color = color),
                        recurrence = null
                )
        }

        companion object {
                /**
                 * The value is the item_event layout resource id, so this view type number cannot
                 * collide with that of any other layout.
                 */
                const val ITEM_TYPE_EVENT = R.layout.item_event
        }
}
