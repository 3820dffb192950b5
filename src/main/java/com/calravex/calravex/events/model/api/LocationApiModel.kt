/*
 * Gson shape of an event location whose coordinates arrive as one comma-separated string, turned
 * into a Location with numeric latitude and longitude.
 */
package com.calravex.calravex.events.model.api

import com.calravex.calravex.common.data.model.DbModelTransformable
import com.calravex.calravex.events.model.db.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationApiModel(
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("address") var address: String? = null,
        @Expose @SerializedName("coordinates") var coordinates: String? = null,
        @Expose @SerializedName("createdDate") var createdDate: String? = null,
        @Expose @SerializedName("radius") var radius: String? = null
) : DbModelTransformable<Location> {
    /**
     * Example: "52.1,4.3" gives lat 52.1 and lng 4.3, while "52.1," gives lng null instead of
     * throwing; createdDate and radius are dropped.
     */
    override fun toDbModel(): Location {
        val coord = coordinates?.split(",")
        val name = name
        val address = address
        val lat = coord?.getOrNull(0)?.toDoubleOrNull()
        val lng = coord?.getOrNull(1)?.toDoubleOrNull()
        return Location(lat, lng, name, address)
    }

}
