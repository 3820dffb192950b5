/*
 * Room uses these two converters to store a List<Attachment> column as one Gson JSON string and to
 * read it back. A null list is stored as null, and null reads back as null.
 */
package com.calravex.calravex.common.data.model

import androidx.room.TypeConverter
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of attachments as one JSON text column.
 */
class AttachmentTypeConverters {
    @TypeConverter
    fun attachmentToString(list: List<Attachment>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToAttachment(value: String?): List<Attachment>? {
        // The TypeToken keeps the element type, so Gson builds Attachment objects and not plain
        // maps.
        val listType = object : TypeToken<List<Attachment>>() {}.type
        return value?.let { gson.fromJson<List<Attachment>>(it, listType) }
    }
}
