/*
 * Singleton state shown with the wifi-off icon and the network-unavailable description.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

object NetworkUnavailableUiState : StreamUiState()
