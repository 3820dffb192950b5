/*
 * Carries a parcelable stream record parsed from JSON, with its id read from "_id".
 */
package com.calravex.calravex.events.model.api

import android.os.Parcelable
import com.calravex.calravex.livestream.broadcast.domain.model.db.Stream
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StreamApiModel(
    @SerializedName("_id")
    var id: String?,
    var initiator: InitiatorApiModel?,
    var streamId: String,
    var streamName: String?
):Parcelable{
    /**
     * The caller supplies the channel id, and id and initiator are not stored.
     */
    fun toDbModel(channelId: String?) =
        Stream(
            streamId,
            channelId,
            streamName
        )

}
