/*
 * Stream state carrying channelId, token and userId; it is a class, so bindings must match it with
 * is.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

class InitStreamState(val channelId: String, val token: String, val userId: String) :
    StreamUiState()
