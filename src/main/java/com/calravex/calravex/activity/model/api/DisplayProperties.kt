/*
 * Parcels the action map by writing the entry count and then each key followed by its value.
 * createFromParcel reads the same count and repeats key then value, so the write order and the
 * read order must stay the same.
 */
package com.calravex.calravex.activity.model.api

import android.os.Parcel
import android.os.Parcelable

/**
 * A notification's actions by name (for example "accept" and "decline"), read by Gson from a JSON
 * object.
 */
class DisplayProperties : HashMap<String, DisplayProperty>(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        forEach { (key, value) ->
            dest.writeString(key)
            dest.writeParcelable(value, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DisplayProperties> {
        override fun createFromParcel(source: Parcel) = DisplayProperties().apply {
            repeat(source.readInt()) {
                val key = source.readString()!!
                // An entry whose value reads back as null is skipped, so the rebuilt map can hold
                // fewer entries than the count that was written.
                source.readParcelable<DisplayProperty>(DisplayProperty::class.java.classLoader)?.let { put(key, it) }
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<DisplayProperties>(size)
    }
}
