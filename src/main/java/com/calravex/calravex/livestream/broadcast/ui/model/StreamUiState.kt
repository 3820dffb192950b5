/*
 * Sealed root of the live stream screen states; each binding casts its UiState argument to it
 * first.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

import com.calravex.calravex.common.ui.model.UiState

sealed class StreamUiState : UiState
