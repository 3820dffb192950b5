/*
 * Told true when an action mode opens and false when it closes.
 */
package com.calravex.calravex.common.ui

interface OnActionsVisibleListener {
    fun onActionVisibilityChange(visible: Boolean)
}
