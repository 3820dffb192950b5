/*
 * Notification payload that adds a nullable calendar identifier to the shared title, body and
 * type.
 */
package com.calravex.calravex.main.data.model

class CalendarNotificationIntentData(title: String?, body: String?, type: String?, val calendarId: String?) : NotificationIntentData(title, body, type)
