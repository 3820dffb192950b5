/*
 * Parcelable value for one notification: id, title, text and a millisecond time. @Parcelize
 * generates the parceling code.
 */
package com.calravex.calravex.common.reminder.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReminderNotification(
    val id: Int,
    val title: String,
    val text: String,
    val millis: Long
) : Parcelable
