/*
 * Room converters that store a StreamApiModel list as one JSON string column through the shared
 * gson instance.
 */
package com.calravex.calravex.events.model.api

import androidx.room.TypeConverter
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LiveStreamTypeConverters {

    @TypeConverter
    fun jsonToStreamList(value: String?): List<StreamApiModel>? {
        // TypeToken keeps the generic element type, so Gson builds StreamApiModel objects rather
        // than maps.
        val type: Type = object : TypeToken<List<StreamApiModel>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun streamListToJson(list: List<StreamApiModel>?): String = gson.toJson(list)
}
