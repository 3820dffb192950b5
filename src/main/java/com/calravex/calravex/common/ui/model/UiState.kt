package com.calravex.calravex.common.ui.model

/**
 * Marks the states a screen shows.
 */
interface UiState
