package com.calravex.calravex.events.edit.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's reminder for an event, fireInterval seconds before it starts. For a repeating event
 * masterEventId names the event the occurrences come from.
 */
data class SaveReminderRequestBody(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("isPersonal") val isPersonal: Boolean = false,
    @Expose @SerializedName("fireInterval") val fireInterval: Int,
    @Expose @SerializedName("status") val status: Boolean = false,
    @Expose @SerializedName("linkedEntityId") val eventId: String,
    @Expose @SerializedName("masterEventId") val masterEventId: String? = null
)
