/*
 * Holds a Gson-read record tying a user and calendar to an event, with ownership and last action,
 * and converts it into the EventLink db model.
 */
package com.calravex.calravex.events.model.api

import com.calravex.calravex.common.data.model.DbModelTransformable
import com.calravex.calravex.events.model.db.EventLink
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventLinkApiModel(
        @Expose @SerializedName("eventId") val eventId: String?,
        @Expose @SerializedName("userId") val userId: String,
        @Expose @SerializedName("linkCalendarId") val calendarId: String,
        @Expose @SerializedName("isOwner") val isOwner: Boolean,
        @Expose @SerializedName("lastActionType") val lastActionType: String,
        @Expose @SerializedName("actionDate") var actionDate: String?
) : DbModelTransformable<EventLink> {

    /**
     * Builds the model through toDbModel(), then sets eventId to the argument, so the argument
     * wins even when the payload carried its own id.
     */
    fun toDbModel(eventId: String): EventLink {
        val link = toDbModel()
        link.eventId = eventId
        return link
    }

    override fun toDbModel(): EventLink {
        val link = EventLink(this.calendarId, this.userId, isOwner, lastActionType, actionDate)
        // A null eventId leaves the EventLink's own eventId untouched rather than assigning null.
        if (eventId != null) {
            link.eventId = eventId
        }
        return link
    }
}
