/*
 * A resolved location whose toString gives only the address. empty() yields blank text with 0.0
 * coordinates.
 */
package com.calravex.calravex.events.edit.ui.model

class LocationData(
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
): BaseLocationData() {
    override fun toString(): String = address

    companion object {
        fun empty() = LocationData("", "", 0.0, 0.0)
    }
}
