/*
 * Singleton state; the bindings show the smile-face icon but clear the description text.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

object IllegalInitializationUiState : StreamUiState()
