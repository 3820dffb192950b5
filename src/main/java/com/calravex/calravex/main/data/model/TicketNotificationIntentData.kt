/*
 * Notification payload with nullable event and calendar identifiers, the same fields as the event
 * payload, kept as a separate subtype so a when over the sealed base can tell them apart.
 */
package com.calravex.calravex.main.data.model

class TicketNotificationIntentData(title: String?, body: String?,
                                   type: String?,
                                   val eventId: String?,
                                   val calendarId: String?) : NotificationIntentData(title, body, type)
