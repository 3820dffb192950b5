/*
 * Data-free singleton state; every use refers to one shared instance.
 */
package com.calravex.calravex.events.ui

object IdleEventDetailsState : EventDetailsUiState()
