/*
 * Request body carrying one RSVP status string under the JSON key status.
 */
package com.calravex.calravex.events.rsvp

import com.google.gson.annotations.SerializedName

data class RsvpStatusApiModel(
    @SerializedName("status") val status: String
)
