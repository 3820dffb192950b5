/*
 * Receives each menu item tapped in an action mode started by SimpleActionModeCallback.
 */
package com.calravex.calravex.common.ui

import android.view.MenuItem

interface OnActionItemClickListener {
    fun onActionItemClick(item: MenuItem)
}
