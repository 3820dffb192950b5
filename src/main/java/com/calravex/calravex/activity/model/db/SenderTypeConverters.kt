/*
 * Room type converters that turn Sender into JSON with the shared Gson instance and back; null
 * stays null both ways.
 */
package com.calravex.calravex.activity.model.db

import androidx.room.TypeConverter
import com.calravex.calravex.common.dependencies.gson

class SenderTypeConverters {
    @TypeConverter
    fun stringToSender(jsonString: String?): Sender? =
        jsonString?.let { gson.fromJson(it, Sender::class.java) }

    @TypeConverter
    fun senderToString(sender: Sender?): String? =
        sender?.let { gson.toJson(sender) }
}
