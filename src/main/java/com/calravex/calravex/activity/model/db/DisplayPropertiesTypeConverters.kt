/*
 * Room type converters that store DisplayProperties as a JSON string with the shared Gson instance
 * and parse it back when read.
 */
package com.calravex.calravex.activity.model.db

import androidx.room.TypeConverter
import com.calravex.calravex.activity.model.api.DisplayProperties
import com.calravex.calravex.common.dependencies.gson

class DisplayPropertiesTypeConverters {
    /**
     * A null column value gives null, and a null object is stored as null.
     */
    @TypeConverter
    fun stringToDisplayProperties(jsonString: String?): DisplayProperties? =
        jsonString?.let { gson.fromJson(it, DisplayProperties::class.java) }

    @TypeConverter
    fun displayPropertiesToString(properties: DisplayProperties?): String? =
        properties?.let { gson.toJson(properties) }
}
