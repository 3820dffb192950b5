package com.calravex.calravex.calendar.model.api

import com.calravex.calravex.calendar.link.model.api.CalendarLinkApiModel
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.calendar.model.CoverPhoto
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.calendar.model.Ranking
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.common.data.model.DbModelTransformable
import com.calravex.calravex.user.model.api.Permissions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A calendar as the API sends and takes it. Every field may be left out: a request carries only
 * what it sets (Gson omits nulls), and a response's missing fields keep their stored values when
 * merged. currentUser is the current user's link to the calendar, when the API sends it.
 */
data class CalendarApiModel(
    @Expose @SerializedName("calendarId") var calendarId: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("details") var details: String? = null,
    @Expose @SerializedName("color") var color: String? = null,
    @Expose @SerializedName("visibility") var visibility: String? = null,
    @Expose @SerializedName("coverPhoto") var coverPhoto: CoverPhoto? = null,
    @Expose @SerializedName("attachments") var attachments: List<Attachment>? = null,
    @Expose @SerializedName("usersCount") var usersCount: Int? = null,
    @Expose @SerializedName("ranking") var ranking: Ranking? = null,
    @Expose @SerializedName("defaultPermissions") var defaultPermissions: Permissions? = null,
    @Expose @SerializedName("isFollowed") var isFollowed: Boolean? = null,
    @Expose @SerializedName("isOwner") var isOwner: Boolean? = null,
    @Expose @SerializedName("filters") var filters: ArrayList<Filter>? = null,
    @Expose @SerializedName("lastActionType") var lastActionType: String? = null,
    @Expose @SerializedName("actionDate") var actionDate: String? = null,
    @Expose @SerializedName("calendarSettings") var calendarSettings: CalendarSettings? = null,
    @Expose @SerializedName("rsvpMaxActionDate") var rsvpMaxActionDate: String? = null,
    @Expose @SerializedName("chatId") var chatId: String? = null,
    @Expose @SerializedName("currentUser") var currentUser: CalendarLinkApiModel? = null
) : DbModelTransformable<Calendar> {

    /**
     * Page tokens and the last initial date are local state, so they start empty. Throws if
     * calendarId is missing.
     */
    override fun toDbModel(): Calendar = Calendar(
        calendarId!!,
        name,
        details,
        color,
        visibility,
        coverPhoto,
        attachments,
        usersCount,
        ranking,
        defaultPermissions,
        isFollowed ?: false,
        isOwner ?: false,
        filters,
        lastActionType,
        actionDate,
        calendarSettings,
        null,
        null,
        null,
        rsvpMaxActionDate,
        chatId
    )
}
