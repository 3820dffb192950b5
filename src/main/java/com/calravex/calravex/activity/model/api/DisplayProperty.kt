package com.calravex.calravex.activity.model.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * How one action of a notification shows and what it calls: text and color of its button,
 * responseText once done, and the url to call with requestType ("DELETE", otherwise GET).
 */
@Parcelize
data class DisplayProperty(
    @SerializedName("text") val text: String? = null,
    @SerializedName("responseText") val responseText: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("requestType") val requestType: String? = null
) : Parcelable
