/*
 * Room entity for the reminders table, keyed by reminder_id and linked to an event through
 * event_id.
 */
package com.calravex.calravex.events.model.db

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Entity(tableName = "reminders")
@Parcelize
data class Reminder(
    @PrimaryKey @ColumnInfo(name = "reminder_id") val reminderId: String,
    @ColumnInfo(name = "is_personal") val isPersonal: Boolean,
    @ColumnInfo(name = "fire_interval") val fireInterval: Int,
    @ColumnInfo(name = "event_id") val eventId: String
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and the parcel, and
     * reading it before it is assigned throws.
     */
    @ColumnInfo(name = "fire_date")
    lateinit var fireDate: String
}
