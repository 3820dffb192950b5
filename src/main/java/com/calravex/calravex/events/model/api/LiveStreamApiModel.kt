/*
 * Parcelable live-stream summary holding a nullable count, max and StreamApiModel list.
 */
package com.calravex.calravex.events.model.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LiveStreamApiModel(
        var count: Int?,
        var max: Int?,
        var streams: List<StreamApiModel>?
) : Parcelable
