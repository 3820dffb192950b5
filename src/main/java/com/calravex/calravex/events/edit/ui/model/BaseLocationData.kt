/*
 * The sealed root lets a when over it cover both LocationData and PlacePredictionData.
 */
package com.calravex.calravex.events.edit.ui.model

sealed class BaseLocationData
