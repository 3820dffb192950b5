/*
 * Gson request body with a single field, memberId, sent under that same key.
 */
package com.calravex.calravex.calendar.people.data.model

import com.google.gson.annotations.SerializedName

data class ChangeOwnerApiModel(
    @SerializedName("memberId") val memberId: String
)
