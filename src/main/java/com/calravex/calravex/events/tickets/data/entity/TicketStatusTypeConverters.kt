package com.calravex.calravex.events.tickets.data.entity

import androidx.room.TypeConverter
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the linked calendar ids as a JSON array, so that LIKE '%"<id>"%' finds a status by one
 * of its calendars.
 */
class TicketStatusTypeConverters {
    @TypeConverter
    fun fromString(value: String?): ArrayList<String>? =
        value?.let { gson.fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type) }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>?): String? = list?.let { gson.toJson(it) }
}
