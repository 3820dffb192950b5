package com.calravex.calravex.events.rsvp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * The user's answer to an event: status is what they chose (going, not going, ...) and
 * attendanceStatus what the organiser recorded; calendarId holds the calendars it came from.
 */
@Entity(tableName = "rsvp")
@TypeConverters(RsvpTypeConverters::class)
data class Rsvp(
    @PrimaryKey
    @ColumnInfo(name = "id") val rsvpId: String,
    @ColumnInfo(name = "event_id") val eventId: String?,
    @ColumnInfo(name = "calendar_id") val calendarId: Set<String>?,
    @ColumnInfo(name = "status") val status: String?,
    @ColumnInfo(name = "attendance_status") val attendanceStatus: String?,
    @ColumnInfo(name = "action_date") val actionDate: String?
)
