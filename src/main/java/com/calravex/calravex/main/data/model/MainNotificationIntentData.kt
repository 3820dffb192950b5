/*
 * Notification payload with only title, body and type, and no identifiers of its own.
 */
package com.calravex.calravex.main.data.model

class MainNotificationIntentData(title: String?, body: String?, type: String?) : NotificationIntentData(title, body, type)
