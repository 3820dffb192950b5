package com.calravex.calravex.events.ui

/**
 * State requesting that the live stream with the given name, channel and subtitle be opened.
 */
class StartLiveStreamActivity(
    val liveStreamName: String,
    val channelId: String,
    val liveStreamSubtitle: String
) : EventDetailsUiState()
