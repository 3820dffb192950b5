package com.calravex.calravex.activity.ui

/**
 * Route option keys of the screens a notification opens, each the key its reader reads:
 * CalendarsNavigatorFragment / CalendarDetailsFragment ("calendarId", "eventId", "live_stream_uid_key")
 * and OtherUserProfileActivity ("userId").
 */
const val EVENT_ID = "eventId"
const val CALENDAR_ID = "calendarId"
const val STREAM_UID = "live_stream_uid_key"
const val CALENDAR_USER_ID = "userId"
