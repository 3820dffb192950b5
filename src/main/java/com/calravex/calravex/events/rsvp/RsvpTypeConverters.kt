/*
 * Room converters that store a set of strings as one JSON string through the shared Gson instance
 * and parse it back on read.
 */
package com.calravex.calravex.events.rsvp

import androidx.room.TypeConverter
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.reflect.TypeToken

class RsvpTypeConverters {

    @TypeConverter
    fun stringSetToString(value: Set<String>?): String? = gson.toJson(value)

    @TypeConverter
    fun stringToStringSet(string: String?): Set<String>? =
        gson.fromJson(string, object : TypeToken<Set<String>>() {}.type)

}
