/*
 * Converts string lists to and from a JSON text column for Room, using the shared gson instance.
 */
package com.calravex.calravex.events

import androidx.room.TypeConverter
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.reflect.TypeToken

class EventsTypeConverters {
    @TypeConverter fun fromString(value: String?): ArrayList<String>? {
        // Null and a literal "[]" both read back as null, and fromArrayList writes null for an
        // empty list, so an empty list never round-trips as empty.
        return if (value != null && value != "[]") {
            val listType = object : TypeToken<ArrayList<String>>() {}.type
            gson.fromJson(value, listType)
        } else {
            null
        }
    }

    @TypeConverter fun fromArrayList(list: ArrayList<String>?): String? {
        return if (list != null && list.isNotEmpty()) {
            gson.toJson(list)
        } else {
            null
        }
    }
}
