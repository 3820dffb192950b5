/*
 * Room stores this notification in the "notifications" table, and Gson fills it from JSON through
 * the SerializedName keys; properties without a key use Gson's default of the property name.
 * Parcelize makes it Parcelable so it can be passed in a Bundle. getTextDetails builds the text to
 * show, adding an RSVP prompt for payloads that need one.
 */
package com.calravex.calravex.activity.model.db

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calravex.calravex.activity.model.api.DisplayProperties
import com.calravex.calravex.events.model.api.LiveStreamApiModel
import com.calravex.calravex.events.model.api.LiveStreamTypeConverters
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The listed converters let Room store the Sender, DisplayProperties and live stream values as
 * columns. The Embedded payload spreads its fields into this table's own columns. Live stream
 * fields get a "live_stream_" prefix so their column names don't clash with these.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "notifications")
@TypeConverters(SenderTypeConverters::class, DisplayPropertiesTypeConverters::class, LiveStreamTypeConverters::class)
@Parcelize
data class Notification(
        @PrimaryKey @ColumnInfo(name = "notification_id") @SerializedName("notificationId") var notificationId: String,
        @ColumnInfo(name = "details") @SerializedName("details") var details: String?,
        @ColumnInfo(name = "is_read") @SerializedName("hasBeenRead") var hasBeenRead: Boolean?,
        @ColumnInfo(name = "notification_type") @SerializedName("notificationType") var notificationType: String?,
        @ColumnInfo(name = "created_date") @SerializedName("createdDate") var createdDate: String?,
        @ColumnInfo(name = "last_action_type") @SerializedName("lastActionType") var lastActionType: String?,
        @ColumnInfo(name = "action_date") @SerializedName("actionDate") var actionDate: String?,
        @ColumnInfo(name = "receiver") @SerializedName("receiver") var receiver: String?,
        @ColumnInfo(name = "initiator") @SerializedName("initiator") var initiator: String?,
        @ColumnInfo(name = "sender") @SerializedName("sender") var sender: Sender?,
        @ColumnInfo(name = "notification_action_url") @SerializedName("notificationActionUrl") var notificationActionUrl: String?,
        @ColumnInfo(name = "status") @SerializedName("status") var status: String?,
        @ColumnInfo(name = "should_show_actions") @SerializedName("shouldShowActions") var shouldShowActions: Boolean?,
        @ColumnInfo(name = "member") @SerializedName("member") var member: String?,
        @ColumnInfo(name = "member_id") @SerializedName("memberId") var memberId: String?,
        @ColumnInfo(name = "calendar_id") var calendarId: String?,
        @ColumnInfo(name = "event_id") var eventId: String?,
        @ColumnInfo(name = "calendar_name") var calendarName: String?,
        @ColumnInfo(name = "event_name") var eventName: String?,
        @Embedded var payload: Payload?,
        @ColumnInfo(name = "rsvp") var rsvp: String?,
        @ColumnInfo(name = "rsvpId") var rsvpId: String?,
        @ColumnInfo(name = "displayProperties") var displayProperties: DisplayProperties?,
        @Embedded(prefix = "live_stream_") var liveStreams: LiveStreamApiModel?
) : Parcelable {

    // Appends the caller's RSVP text only when a payload exists and its requiresRsvp flag is true.
    // For example, details "Team dinner" with "Please RSVP" gives "Team dinner \n\n\n Please
    // RSVP". With the default empty text, the separator is still appended.
    fun getTextDetails(requiresRsvpText: String = ""): String? {
        payload?.let {
            return if (it.requiresRsvp) {
                details + " \n\n\n " + requiresRsvpText
            } else {
                details
            }
        }
        // Reached when payload is null, so details comes back unchanged and may itself be null.
        return details
    }
}
