/*
 * Data-free singleton state; the bindings clear its icon and text and show the empty view.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

object InitViewModel : StreamUiState()
