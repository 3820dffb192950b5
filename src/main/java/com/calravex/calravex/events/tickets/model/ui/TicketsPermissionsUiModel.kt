package com.calravex.calravex.events.tickets.model.ui

/**
 * The manage-tickets button of an event: its title and tint, whether it shows, and where it leads.
 */
data class TicketsPermissionsUiModel(
    val title: String?,
    val color: String?,
    val shouldShow: Boolean,
    val url: String?
)
