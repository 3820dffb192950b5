/*
 * Holds the placeholder cover photo URL, reachable from Java as SaveCalendarUseCaseKt.
 */
@file:JvmName("SaveCalendarUseCaseKt")

package com.calravex.calravex.calendar.edit.usecases

const val DEFAULT_PHOTO_URL: String =
    "https://media.example/photos/live/placeholder_cover_image%402x.png"
