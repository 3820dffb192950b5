/*
 * Gson fills these fields for one attachment. The JSON keys "color" and "thumbnailUrl" land in
 * colorHex and videoThumbnail.
 */
package com.calravex.calravex.common.data.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.calravex.calravex.calendar.model.CalendarSettings
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The raw fields of an attachment; which of them are set depends on its type.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AttachmentData(
    val text: String? = null,
    val url: String? = null,
    @SerializedName("color") val colorHex: String? = null,
    val calendarId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val fileName: String? = null,
    val widgetId: String? = null,
    @SerializedName("thumbnailUrl") val videoThumbnail: String? = null,
    val calendarSettings: CalendarSettings? = null,
    val showChat: Boolean? = null
) : Parcelable {
    /**
     * color and thumbnailUrl are getters without fields. Gson and Parcelize skip them, and only
     * the constructor fields are read or written.
     */
    val color: String? get() = colorHex
    val thumbnailUrl: String? get() = videoThumbnail
}
