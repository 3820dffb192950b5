/*
 * Gson-mapped card colour settings: a required style type and an optional colour value.
 */
package com.calravex.calravex.events.model.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ColorSettings(
    @Expose @field:SerializedName(value = "type") val type: String,
    @Expose @field:SerializedName(value = "cardColor") val color: String? = null
)
