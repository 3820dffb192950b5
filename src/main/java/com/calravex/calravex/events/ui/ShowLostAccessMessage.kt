/*
 * Data-free singleton state, so equality checks compare one shared instance.
 */
package com.calravex.calravex.events.ui

object ShowLostAccessMessage : EventDetailsUiState()
