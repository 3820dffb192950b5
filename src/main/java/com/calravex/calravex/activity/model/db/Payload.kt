/*
 * Parcelable database-side payload holding only the RSVP flag.
 */
package com.calravex.calravex.activity.model.db

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Payload(
        var requiresRsvp: Boolean
) : Parcelable
