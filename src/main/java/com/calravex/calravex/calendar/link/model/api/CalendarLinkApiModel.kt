/*
 * Gson model of a calendar link as received from the API, which toDbModel turns into a Room
 * CalendarLink. permissions has no @SerializedName, so its JSON key comes from the property name.
 */
package com.calravex.calravex.calendar.link.model.api

import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.common.data.model.DbModelTransformable
import com.calravex.calravex.user.model.api.Permissions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CalendarLinkApiModel(
    @SerializedName("calendarId")
    @Expose
    var calendarId: String?,
    @SerializedName("userId")
    @Expose
    var userId: String?,
    @SerializedName("calendar")
    @Expose
    var calendar: CalendarApiModel?,
    @SerializedName("isOwner")
    @Expose
    var isOwner: Boolean? = null,
    @SerializedName("isPersonal")
    @Expose
    var isPersonal: Boolean? = null,
    @SerializedName("lastActionType")
    @Expose
    var lastActionType: String? = null,
    @SerializedName("actionDate")
    @Expose
    var actionDate: String? = null,
    @Expose var permissions: Permissions? = null
) : DbModelTransformable<CalendarLink> {
    /**
     * The field is transient, so Gson skips it. It starts as the constructor's userId, and
     * toDbModel needs it non-null.
     */
    @Transient
    var transientUserId = userId

    /**
     * A missing calendarId falls back to the nested calendar's id, and a missing id or user id
     * throws. Null fields pass through, and updateLink keeps the stored value for them.
     */
    override fun toDbModel(): CalendarLink {
        return CalendarLink(
            calendarId = calendarId ?: calendar!!.calendarId!!,
            userId = transientUserId!!,
            isOwner = isOwner,
            isPersonal = isPersonal,
            lastActionType = lastActionType,
            actionDate = actionDate,
            permissions = permissions
        )
    }
}
