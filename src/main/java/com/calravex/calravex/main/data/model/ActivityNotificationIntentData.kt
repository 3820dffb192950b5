/*
 * Notification payload carrying only title, body and type, with no target identifiers.
 */
package com.calravex.calravex.main.data.model

class ActivityNotificationIntentData(title: String?, body: String?, type: String?) : NotificationIntentData(title, body, type)
