/*
 * An event tag made of a name and an optional colour string; @Parcelize generates its Parcelable
 * code so it can travel in a Bundle.
 */
package com.calravex.calravex.events.edit.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tag(val name: String, val color: String?) : Parcelable
