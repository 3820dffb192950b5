/*
 * Notification payload for a started stream, with event and calendar identifiers plus a nullable
 * integer stream uid.
 */
package com.calravex.calravex.main.data.model

class LiveStreamStartedNotificationIntentData(title: String?, body: String?, type: String?, val eventId : String? , val calendarId : String?, val streamUid: Int?) : NotificationIntentData(title, body, type)
