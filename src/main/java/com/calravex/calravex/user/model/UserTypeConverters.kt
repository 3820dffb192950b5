/*
 * Room calls these converters to turn the emails list into JSON text and back; a null list stays a
 * null column.
 */
package com.calravex.calravex.user.model

import androidx.room.TypeConverter
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a user's email list as one JSON text column.
 */
class UserTypeConverters {
    @TypeConverter
    fun emailsToString(emails: List<User.Email>?): String? = emails?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the element type for Gson.
     */
    @TypeConverter
    fun stringToEmails(value: String?): List<User.Email>? =
        value?.let { gson.fromJson<List<User.Email>>(it, object : TypeToken<List<User.Email>>() {}.type) }
}
