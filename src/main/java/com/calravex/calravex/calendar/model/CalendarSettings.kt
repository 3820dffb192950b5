package com.calravex.calravex.calendar.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.android.parcel.Parcelize

/**
 * The user's settings for one calendar: its place in their list and which notices they get.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CalendarSettings(
    @ColumnInfo(name = "order") var order: Int? = null,
    @ColumnInfo(name = "enable_chat_push_notifications") var enableChatPushNotifications: Boolean? = null,
    @ColumnInfo(name = "enable_eta") var enableETA: Boolean? = null,
    @ColumnInfo(name = "enable_notices") var enableNotices: Boolean? = null
) : Parcelable
