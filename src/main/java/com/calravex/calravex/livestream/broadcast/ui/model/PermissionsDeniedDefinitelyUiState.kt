/*
 * Singleton state shown with the gear icon and the definitely-denied description text.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

object PermissionsDeniedDefinitelyUiState : StreamUiState()
