package com.calravex.calravex.events.edit.data.model.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * A place's details as the places web service gives them.
 */
data class Place(
    @SerializedName("name") val name: String,
    @SerializedName("formatted_address") val address: String,
    @SerializedName("geometry") val geometry: Geometry
) {
    data class Geometry(@SerializedName("location") val location: LatLng)

    data class LatLng(@SerializedName("lat") val lat: Double, @SerializedName("lng") val lng: Double)
}
