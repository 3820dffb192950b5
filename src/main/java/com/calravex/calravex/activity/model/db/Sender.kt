/*
 * Parcelable sender with a required name and an optional image link.
 */
package com.calravex.calravex.activity.model.db

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Sender(
        val name: String,
        val imageLink: String?
) : Parcelable
