/*
 * Singleton state that shares the camera-off icon and shows the video-disabled description text.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

object VideoDisabledUiState : StreamUiState()
