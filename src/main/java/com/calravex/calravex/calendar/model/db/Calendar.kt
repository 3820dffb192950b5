/*
 * Room entity for the calendars table, indexed on name. The embedded cover photo, ranking and
 * settings spread their fields into this table's own columns. Default permissions take the
 * default_permission_ prefix, and attachments and filters go through the listed type converters.
 * CalendarApiModel.toDbModel builds it from the API form and toApiModel turns it back, but
 * currentUser is not stored, while the page tokens, lastInitialDate and the two order fields stay
 * local.
 */
package com.calravex.calravex.calendar.model.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calravex.calravex.calendar.CalendarTypeConverters
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.calendar.model.CoverPhoto
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.calendar.model.Ranking
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.common.data.model.ApiModelTransformable
import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.common.data.model.AttachmentTypeConverters
import com.calravex.calravex.user.model.api.Permissions

/**
 * A calendar as stored. discoverOrder and orgOrder place it in the explore and organisation
 * lists (-1 once invalidated, null when it is in neither); the page tokens and lastInitialDate
 * track how far its events were fetched.
 */
@Entity(tableName = "calendars", indices = [Index("name")])
@TypeConverters(AttachmentTypeConverters::class, CalendarTypeConverters::class)
data class Calendar(
    @PrimaryKey
    @ColumnInfo(name = "calendar_id") var calendarId: String,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "details") var details: String? = null,
    @ColumnInfo(name = "color") var color: String? = null,
    @ColumnInfo(name = "visibility") var visibility: String? = null,
    @Embedded var coverPhoto: CoverPhoto? = null,
    @ColumnInfo(name = "attachments") var attachments: List<Attachment>? = null,
    @ColumnInfo(name = "users_count") var usersCount: Int? = null,
    @Embedded var ranking: Ranking? = null,
    @Embedded(prefix = "default_permission_") var defaultPermissions: Permissions? = null,
    @ColumnInfo(name = "is_followed") var isFollowed: Boolean = false,
    @ColumnInfo(name = "is_owner") var isOwner: Boolean = false,
    @ColumnInfo(name = "filters") var filters: ArrayList<Filter>? = null,
    @ColumnInfo(name = "last_action_type") var lastActionType: String? = null,
    @ColumnInfo(name = "action_date") var actionDate: String? = null,
    @Embedded var calendarSettings: CalendarSettings? = null,
    @ColumnInfo(name = "past_page_token") var pastPageToken: String? = null,
    @ColumnInfo(name = "future_page_token") var futurePageToken: String? = null,
    @ColumnInfo(name = "last_initial_date") var lastInitialDate: String? = null,
    @ColumnInfo(name = "rsvp_max_action_date") var rsvpMaxDate: String? = null,
    @ColumnInfo(name = "chat_id") var chatId: String? = null
) : ApiModelTransformable<CalendarApiModel> {
    // Declared in the body rather than the constructor, so the data class's equals, hashCode and
    // toString ignore it, and copy() gives the new instance null here. Room still maps it to its
    // column.
    @ColumnInfo(name = "discover_order")
    var discoverOrder: Int? = null

    // Like discoverOrder, it is outside equals and copy but kept by Room.
    @ColumnInfo(name = "org_order")
    var orgOrder: Int? = null

    // Computed on each read from visibility and not stored as a column. The match ignores case, so
    // "Public" counts, and a null visibility gives false.
    val isPublic: Boolean
        get() = visibility.equals("public", ignoreCase = true)

    /**
     * The local paging state stays out. A calendar not yet created has an empty id, which is sent
     * as none.
     */
    override fun toApiModel() = CalendarApiModel(
        calendarId.ifEmpty { null }, name, details, color, visibility, coverPhoto, attachments, usersCount, ranking,
        defaultPermissions, isFollowed, isOwner, filters, lastActionType, actionDate, calendarSettings, rsvpMaxDate, chatId
    )
}
