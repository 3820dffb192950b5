package com.calravex.calravex.events.data

/**
 * Texts of the event rows, read once from resources.
 */
class EventTextDefaults(
    val busyEventText: String,
    val goingText: String,
    val allDayText: String
)
