/*
 * Sealed root for event-details UI states, so when-checks can be exhaustive.
 */
package com.calravex.calravex.events.ui

import com.calravex.calravex.common.ui.model.UiState

sealed class EventDetailsUiState : UiState
