/*
 * Holds one notification as Gson deserializes it from the JSON keys named in the SerializedName
 * annotations, and converts it into the database Notification. Nested calendar and event objects
 * are cut down to their id and name. The payload goes through its own toDbModel, and its
 * liveStreams are also passed as a separate argument. Sender and displayProperties are passed
 * through unchanged.
 */
package com.calravex.calravex.activity.model.api

import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.activity.model.db.Sender
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.common.data.model.DbModelTransformable
import com.calravex.calravex.events.model.api.EventApiModel
import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable, so the conversion below has to handle absent values. Only
 * notificationId and actionDate are declared non-null.
 */
data class NotificationApiModel(
    @SerializedName("notificationId")
    var notificationId: String,

    @SerializedName("details")
    var details: String?,

    @SerializedName("hasBeenRead")
    var hasBeenRead: Boolean?,

    @SerializedName("notificationType")
    var notificationType: String?,

    @SerializedName("createdDate")
    var createdDate: String?,

    @SerializedName("lastActionType")
    var lastActionType: String?,

    @SerializedName("actionDate")
    var actionDate: String,

    @SerializedName("receiver")
    var receiver: String?,

    @SerializedName("initiator")
    var initiator: String?,

    @SerializedName("sender")
    var sender: Sender?,

    @SerializedName("calendar")
    var calendar: CalendarApiModel?,

    @SerializedName("notificationActionUrl")
    var notificationActionUrl: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("shouldShowActions")
    var shouldShowActions: Boolean?,

    @SerializedName("event")
    var event: EventApiModel?,

    @SerializedName("member")
    var member: String?,

    @SerializedName("memberId")
    var memberId: String?,

    @SerializedName("payload")
    var payload: PayloadApiModel?,

    @SerializedName("rsvp")
    var rsvp: String?,

    @SerializedName("rsvpId")
    var rsvpId: String?,

    @SerializedName("displayProperties")
    var displayProperties: DisplayProperties?
) : DbModelTransformable<Notification> {

    /**
     * Arguments are passed by position to the Notification constructor, so their order must match
     * its parameter list. Many of them are same-typed Strings, so reordering fields on either side
     * would swap values without any compile error.
     */
    override fun toDbModel(): Notification {
        // If calendar, event or payload is null, each value derived from it (id, name, payload
        // model, liveStreams) becomes null instead of throwing.
        return Notification(
            notificationId,
            details,
            hasBeenRead,
            notificationType,
            createdDate,
            lastActionType,
            actionDate,
            receiver,
            initiator,
            sender,
            notificationActionUrl,
            status,
            shouldShowActions,
            member,
            memberId,
            calendar?.calendarId,
            event?.eventId,
            calendar?.name,
            event?.name,
            payload?.toDbModel(),
            rsvp,
            rsvpId,
            displayProperties,
            payload?.liveStreams
        )
    }
}
