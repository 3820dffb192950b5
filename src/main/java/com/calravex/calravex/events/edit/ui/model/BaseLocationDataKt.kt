/*
 * Converts place predictions, stored locations and fetched places into the UI location types. Only
 * the stored Location has nullable fields, and they become empty strings or 0.0.
 */
@file:JvmName("BaseLocationDataKt")

package com.calravex.calravex.events.edit.ui.model

import com.calravex.calravex.events.edit.data.model.data.api.models.Place
import com.calravex.calravex.events.edit.data.model.data.api.models.PlacePrediction
import com.calravex.calravex.events.model.db.Location

fun PlacePrediction.toUIPlacePrediction(): PlacePredictionData = PlacePredictionData(placeId, description)

/**
 * A Location whose fields are all null yields the same values as LocationData.empty().
 */
fun Location.toLocationData(): LocationData =
    LocationData(name.orEmpty(), address.orEmpty(), lat ?: 0.0, lng ?: 0.0)

fun Place.toLocationData(): LocationData {
    return LocationData(name, address, geometry.location.lat, geometry.location.lng)
}
