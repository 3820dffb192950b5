package com.calravex.calravex.common.ui

import android.graphics.drawable.Animatable
import android.view.MenuItem
import androidx.annotation.DrawableRes

/**
 * Holds an action menu item whose icon can play the completeAnimation drawable.
 */
class AnimatedActionMenuController(@DrawableRes val completeAnimation: Int) {

    @get:JvmName("menuItem")
    @set:JvmName("menuItem")
    var menuItem: MenuItem? = null

    // Also called as a setter.
    fun setMenuItem(item: MenuItem?) {
        menuItem = item
    }

    // True while the item's icon plays an animation.
    val isCompleteAnimationPending: Boolean
        get() = (menuItem?.icon as? Animatable)?.isRunning == true
}
