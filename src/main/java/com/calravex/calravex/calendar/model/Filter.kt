package com.calravex.calravex.calendar.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An event tag of a calendar: the keyword events carry, the name shown for it, its colour and
 * whether it is offered as a filter.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Filter(
    var displayName: String? = null,
    var color: String? = null,
    var enabled: Boolean? = null,
    var keyword: String
) : Parcelable
