/*
 * Gson target for a deltas push; both fields are nullable because missing keys stay null.
 */
package com.calravex.calravex.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventDeltasApiModel(
        @SerializedName("type")
        @Expose
        val type: String?,
        @SerializedName("calendarId")
        @Expose
        val calendarId: String?
)
