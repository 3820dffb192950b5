/*
 * Carries one stream's uid, display name and broadcaster flag into StreamGridLayout.updateList.
 */
package com.calravex.calravex.livestream.audience.ui.view

data class StreamUiModel(val uid: Int, val name: String, val isBroadcaster: Boolean)
