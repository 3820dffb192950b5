/*
 * Gson request body carrying a list of user ids under the key userIds.
 */
package com.calravex.calravex.calendar.people.data.model

import com.google.gson.annotations.SerializedName

data class InviteUsersApiModel(
    @SerializedName("userIds") val userIds: List<String>
)
