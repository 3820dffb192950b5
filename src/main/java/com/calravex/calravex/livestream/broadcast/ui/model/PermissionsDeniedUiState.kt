/*
 * Singleton state shown with the camera-off icon and the permission-denied description.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

object PermissionsDeniedUiState : StreamUiState()
