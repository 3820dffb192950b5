package com.calravex.calravex.events.edit.data.model.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * One autocomplete suggestion of the places web service.
 */
data class PlacePrediction(
    @SerializedName("place_id") val placeId: String,
    @SerializedName("description") val description: String
)
