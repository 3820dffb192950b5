/*
 * A place prediction item whose toString returns its description.
 */
package com.calravex.calravex.events.edit.ui.model

class PlacePredictionData(
    val id: String,
    val description: String
): BaseLocationData() {
    override fun toString(): String = description
}
