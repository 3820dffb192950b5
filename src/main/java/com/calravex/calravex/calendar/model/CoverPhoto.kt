package com.calravex.calravex.calendar.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.android.parcel.Parcelize

/**
 * A calendar's cover image: the original and its cropped version.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CoverPhoto(
    @ColumnInfo(name = "cropped_url") var croppedUrl: String? = null,
    @ColumnInfo(name = "url") var url: String? = null
) : Parcelable
