/*
 * Only state that hides the empty view and shows the full view.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

object StreamingUiState : StreamUiState()
