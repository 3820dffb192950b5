/*
 * Represents an optional place (coordinates, name and address) stored as Room columns and passed
 * between Android components as a Parcelable. It converts to its API model, and its helpers pick
 * which text to display.
 */
package com.calravex.calravex.events.model.db

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.room.ColumnInfo

import com.calravex.calravex.common.data.model.ApiModelTransformable
import com.calravex.calravex.events.model.api.LocationApiModel

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Location(
    @ColumnInfo(name = "lat") var lat: Double? = null,
    @ColumnInfo(name = "lng") var lng: Double? = null,
    @ColumnInfo(name = "location_name") var name: String? = null,
    @ColumnInfo(name = "address") var address: String? = null

) : Parcelable,
    ApiModelTransformable<LocationApiModel> {

    override fun toApiModel(): LocationApiModel {
        // Coordinates are joined into one string only when lat is set; for example, lat 40.0 and
        // lng -3.5 give "40.0, -3.5".
        return LocationApiModel(
            name,
            address,
            if (lat != null) "$lat, $lng" else null,
            null,
            50.toString()
        )
    }

    /**
     * True only when both name and address are non-empty.
     */
    fun shouldShowAddress() = !this.name.isNullOrEmpty() && !this.address.isNullOrEmpty()

    /**
     * Prefers the name, falls back to the address, and returns null when both are null or empty.
     */
    fun displayName() = when {
        !this.name.isNullOrEmpty() -> this.name
        !this.address.isNullOrEmpty() -> this.address
        else -> null
    }
}
