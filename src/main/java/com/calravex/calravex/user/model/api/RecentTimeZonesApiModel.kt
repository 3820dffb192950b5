package com.calravex.calravex.user.model.api

import com.google.gson.annotations.SerializedName

/**
 * The timezones the user chose lately, most recent first; name is a tz id like "Europe/Paris".
 */
data class RecentTimeZonesApiModel(
    @SerializedName("recentTimezones") val recentTimezones: List<TimeZoneApiModel?>?
) {
    data class TimeZoneApiModel(
        @SerializedName("name") val name: String?
    )
}
