/*
 * Gson maps an event payload from the server onto EventApiModel, and toDbModel turns it into a
 * Room Event row. Nested types hold RSVP counts, colour settings and hide flags. The conversion
 * flattens these nested objects into separate Event columns. It fills chosen gaps with fixed
 * defaults or with the current time. The calendar link, permissions, reminders and originating
 * calendar are parsed here but are not passed to Event.
 */
package com.calravex.calravex.events.model.api

import androidx.room.Embedded
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.common.data.model.DbModelTransformable
import com.calravex.calravex.common.utils.toISO8601UTC
import com.calravex.calravex.events.model.db.Event
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class EventApiModel(
    @Expose
    @SerializedName(value = "eventId")
    var eventId: String,

    @Expose
    @SerializedName("originatingCalendarId")
    var originatingCalendarId: String? = null,

    @Expose
    @SerializedName("parentId")
    var parentId: String?,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("details")
    var details: String? = null,

    @SerializedName("startTimezone")
    val startTimezone: String? = null,

    @SerializedName("endTimezone")
    val endTimezone: String? = null,

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null,

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null,

    @Expose
    @SerializedName(value = "actionDate")
    var actionDate: String? = null,

    @Expose
    @SerializedName(value = "lastActionType")
    var lastActionType: String? = null,

    @Expose
    @SerializedName("isAllDay")
    var isAllDay: Boolean = false,

    @Expose
    @SerializedName("location")
    var location: LocationApiModel? = null,

    @Expose
    @SerializedName("kind")
    var kind: String? = null,

    @Expose
    @SerializedName("tags")
    var tags: ArrayList<String>? = null,

    @Expose
    @Embedded
    @SerializedName(value = "rsvpsStatistics")
    var rsvpStatistics: RsvpStatistics?,

    @Expose
    @Embedded
    @SerializedName("colorSettings")
    var colorSettings: ColorSettings? = null,

    @Expose
    @SerializedName(value = "calendarLink")
    var eventLink: EventLinkApiModel?,

    @Expose
    @SerializedName("attachments")
    var attachments: List<Attachment>?,

    @Expose
    @SerializedName("numberOfLinkedCalendars")
    var numberOfLinkedCalendars: Int? = null,

    @Expose
    @SerializedName("extendedProperties")
    var extendedProperties: ExtendedProperties? = null,

    @Expose
    @SerializedName(value = "usersWithPermissions")
    var usersWithPermissions: List<EventLinkApiModel>?,

    @Expose
    @SerializedName(value = "owner", alternate = ["ownerId"])
    var ownerId: String? = null,

    @Expose
    @SerializedName("reminders")
    var reminders: List<ReminderApiModel>?,

    @Expose
    @SerializedName(value = "originatingCalendar")
    var originatingCalendar: CalendarApiModel?,

    var livestreams: LiveStreamApiModel?

) : DbModelTransformable<Event> {
    // A missing start or end date becomes the current moment formatted by toISO8601UTC, so an
    // undated event is stored at now. A null colorSettings yields type "dynamic" and a null
    // colour, and an absent extendedProperties yields both hide flags false.
    override fun toDbModel(): Event {

        // Arguments are positional, so their order must follow Event's constructor exactly; many
        // neighbouring values are String?, and a swap would compile and store values in the wrong
        // columns.
        return Event(
            eventId,
            originatingCalendarId ?: "no_api_data",
            parentId,
            name,
            details,
            startTimezone,
            endTimezone,
            startDate ?: toISO8601UTC(DateTime()),
            endDate ?: toISO8601UTC(DateTime()),
            actionDate,
            lastActionType,
            isAllDay,
            location?.toDbModel(),
            kind,
            tags,
            rsvpStatistics?.going,
            rsvpStatistics?.declined,
            rsvpStatistics?.pending,
            colorSettings?.type ?: "dynamic",
            colorSettings?.color,
            attachments?.map { it.toDb() },
            numberOfLinkedCalendars ?: 0,
            extendedProperties?.shouldHideDates ?: false,
            extendedProperties?.shouldHideLocation ?: false,
            ownerId,
            livestreams?.max,
            livestreams?.count
        )
    }

    // Gson fills these from the keys "attending", "not attending" (with a space) and "pending".
    // toDbModel copies each count into its own column, and all three are null when the object is
    // absent.
    data class RsvpStatistics(
        @Expose
        @SerializedName("attending")
        val going: Int? = null,
        @Expose
        @SerializedName("not attending")
        val declined: Int? = null,
        @Expose
        @SerializedName("pending")
        val pending: Int? = null
    )

    // Visibility flags for dates and location; toDbModel treats an absent object as both flags
    // false.
    data class ExtendedProperties(
        @Expose
        @SerializedName("shouldHideDates")
        var shouldHideDates: Boolean,

        @Expose
        @SerializedName("shouldHideLocation")
        var shouldHideLocation: Boolean
    )

}
