/*
 * Notification payload carrying nullable event and calendar identifiers alongside title, body and
 * type.
 */
package com.calravex.calravex.main.data.model

class EventNotificationIntentData(title: String?, body: String?, type: String?, val eventId: String?, val calendarId: String?) : NotificationIntentData(title, body, type)
