/*
 * Wraps the support ActionMode callbacks. startActionMode records the menu resource and asks the
 * activity for a mode, then the framework calls back into onCreateActionMode, which keeps the
 * mode, inflates the menu and reports it visible. Clicks and menu preparation are passed to the
 * optional listeners and builder. onDestroyActionMode clears the mode and reports it hidden, which
 * lets the next start go ahead. finishActionMode, invalidateMode and setTitle do nothing while no
 * mode is active.
 */
package com.calravex.calravex.common.ui

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode

/**
 * Runs one action mode at a time with the given menu, and reports its visibility, its item clicks
 * and the preparing of its menu to the listeners set.
 */
class SimpleActionModeCallback : ActionMode.Callback {

    private var mode: ActionMode? = null
    @MenuRes
    private var menuRes = 0
    private var visibleListener: OnActionsVisibleListener? = null
    private var itemClickListener: OnActionItemClickListener? = null
    private var builder: ActionModeBuilder? = null

    fun setOnActionsVisibleListener(listener: OnActionsVisibleListener?) {
        visibleListener = listener
    }

    fun setOnActionItemClickListener(listener: OnActionItemClickListener?) {
        itemClickListener = listener
    }

    fun setActionModeBuilder(actionModeBuilder: ActionModeBuilder?) {
        builder = actionModeBuilder
    }

    fun startActionMode(activity: AppCompatActivity, @MenuRes menu: Int) {
        // A second start is ignored while a mode is still open, so only one mode exists at a time.
        if (mode != null) return
        // Kept until the framework calls onCreateActionMode, which inflates it later.
        menuRes = menu
        activity.startSupportActionMode(this)
    }

    fun finishActionMode() {
        mode?.finish()
    }

    fun invalidateMode() {
        mode?.invalidate()
    }

    fun setTitle(title: String?) {
        mode?.title = title
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The mode is recorded only here, once the framework has created it, not in
        // startActionMode.
        this.mode = mode
        mode.menuInflater.inflate(menuRes, menu)
        visibleListener?.onActionVisibilityChange(true)
        return true
    }

    /**
     * With no builder set this returns false, so the menu is reported as unchanged.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean =
        builder?.onPrepareActionMenu(mode, menu) ?: false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        itemClickListener?.onActionItemClick(item)
        // A click counts as handled even when no item listener is set.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Cleared so that startActionMode can open a new mode afterwards.
        this.mode = null
        visibleListener?.onActionVisibilityChange(false)
    }
}
