/*
 * Notification payload that adds a nullable conversation identifier to the shared title, body and
 * type.
 */
package com.calravex.calravex.main.data.model

class ChatNotificationIntentData(title: String?, body: String?, type: String?, val conversationId: String?) : NotificationIntentData(title, body, type)
