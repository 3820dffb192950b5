/*
 * Mutable accepted and pending flags, plus nullable answer labels, response texts and colours for
 * one notification.
 */
package com.calravex.calravex.activity.ui.model

class NotificationUiModel(
    var accepted: Boolean,
    var isPending: Boolean,
    val acceptString:  String?,
    val declineString:  String?,
    val acceptResponseString:  String?,
    val declineResponseString:  String?,
    val acceptColor: String?,
    val declineColor: String?
)
