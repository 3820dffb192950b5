package com.calravex.calravex.common.ui

import android.view.Menu
import androidx.appcompat.view.ActionMode

/**
 * Prepares the menu of an action mode each time it is shown or invalidated.
 */
interface ActionModeBuilder {
    fun onPrepareActionMenu(mode: ActionMode, menu: Menu): Boolean
}
