/*
 * These Room converters store a Filter list in a column as JSON text and read it back with Gson. A
 * TypeToken keeps the ArrayList<Filter> element type at runtime.
 */
package com.calravex.calravex.calendar

import androidx.room.TypeConverter
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.reflect.TypeToken

class CalendarTypeConverters {
    @TypeConverter
    fun jsonToFilterArray(value: String?): ArrayList<Filter>? {
        return gson.fromJson<ArrayList<Filter>>(
            value,
            object : TypeToken<ArrayList<Filter>>() {}.type
        )
    }

    @TypeConverter
    fun filterArrayToJson(filterList: ArrayList<Filter>?): String? {
        // Gson writes a null list as the text null, not as SQL NULL, and reading that text back
        // gives null again.
        return gson.toJson(filterList)
    }
}
