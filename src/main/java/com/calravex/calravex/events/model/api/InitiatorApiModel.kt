/*
 * Parcelable, all-nullable description of whoever initiated an event, parceled by
 * Parcelize-generated code.
 */
package com.calravex.calravex.events.model.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InitiatorApiModel(
        var uid: Int?,
        var imageLink: String?,
        var name: String?,
        var userId: String?
) : Parcelable
