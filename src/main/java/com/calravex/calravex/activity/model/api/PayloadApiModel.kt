/*
 * Parcelable API model for an activity payload, holding the RSVP flag and optional live stream
 * data read from the "livestreams" JSON key.
 */
package com.calravex.calravex.activity.model.api

import android.os.Parcelable
import com.calravex.calravex.activity.model.db.Payload
import com.calravex.calravex.events.model.api.LiveStreamApiModel
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayloadApiModel (
        var requiresRsvp: Boolean,
        @SerializedName("livestreams")
        var liveStreams: LiveStreamApiModel?
) : Parcelable {
        /**
         * Only requiresRsvp is carried over; liveStreams is not part of the database model.
         */
        fun toDbModel(): Payload {
                return Payload(requiresRsvp)
        }
}
