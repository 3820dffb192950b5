package com.calravex.calravex.user

import com.calravex.calravex.common.dependencies.getUserApi
import com.calravex.calravex.user.model.api.RecentTimeZonesApiModel

/**
 * Gets the timezones that the user has recently accessed on the server
 */
suspend fun getRecentTimezones(userId: String): RecentTimeZonesApiModel {

    val response = getUserApi().getTimezones(userId)

    if (!response.isSuccessful) {
        throw Throwable("Error getting recent timezones")
    }

    // The cast throws if a successful response has a null body, instead of returning null.
    return response.body() as RecentTimeZonesApiModel
}
