package com.calravex.calravex.events.edit.data.model

import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.events.model.api.ColorSettings
import com.calravex.calravex.events.model.api.LocationApiModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body that creates or saves an event; its JSON names are those of EventApiModel. id is null
 * for a new event. recurrence is an RRULE string.
 */
data class EventBodyApiModel(
    @Expose @SerializedName("eventId") val id: String?,
    @Expose @SerializedName("parentId") val parentId: String?,
    @Expose @SerializedName("originatingCalendarId") val calendarId: String,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("details") val details: String?,
    @Expose @SerializedName("isAllDay") val isAllDay: Boolean,
    @Expose @SerializedName("startDate") val startDate: String?,
    @Expose @SerializedName("endDate") val endDate: String?,
    @Expose @SerializedName("startTimezone") val startTimezone: String?,
    @Expose @SerializedName("endTimezone") val endTimezone: String?,
    @Expose @SerializedName("attachments") val attachments: List<Attachment>?,
    @Expose @SerializedName("attendees") val attendees: String?,
    @Expose @SerializedName("tags") val tags: ArrayList<String>?,
    @Expose @SerializedName("location") val location: LocationApiModel?,
    @Expose @SerializedName("kind") val kind: String?,
    @Expose @SerializedName("colorSettings") val settings: ColorSettings?,
    @Expose @SerializedName("recurrence") val recurrence: String?
) {
    /**
     * The new-event form of the same body: origin is the calendar, description the details,
     * start/end the dates, advancedDescription the attachments and placeOrigin the kind.
     * completed is not sent.
     */
    constructor(
        id: String?, parentId: String?, name: String?, description: String?, origin: String,
        isAllDay: Boolean, start: String?, end: String?, startTimezone: String?, endTimezone: String?,
        advancedDescription: List<Attachment>?, completed: Boolean?, tags: ArrayList<String>?,
        location: LocationApiModel?, placeOrigin: String?, settings: ColorSettings?, recurrence: String?
    ) : this(id, parentId, origin, name, description, isAllDay, start, end, startTimezone, endTimezone,
        advancedDescription, null, tags, location, placeOrigin, settings, recurrence)

    val eventId: String?
        get() = id

    val repeatingRule: String?
        get() = recurrence
}
