/*
 * Sealed base for notification payloads whose fields are all nullable, so consumers must handle
 * missing values.
 */
package com.calravex.calravex.main.data.model

sealed class NotificationIntentData(val title: String?, val body: String?, val type: String?)
