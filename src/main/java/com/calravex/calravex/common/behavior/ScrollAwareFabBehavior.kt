/*
 * A CoordinatorLayout behavior that hides a FAB while content scrolls down and shows it again on
 * upward scroll. Only vertical nested scrolls are accepted. Each consumed scroll step starts a
 * hide or show animation through the two View extensions, unless one is still running. The shared
 * animationListener keeps the isAnimating flag in step with those animations. setEnabled can
 * switch the reaction off, and the FAB then stays wherever it was.
 */
package com.calravex.calravex.common.behavior

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The following class provides a [Behavior] for FABs to respond to scrolling.
 */
class ScrollAwareFabBehavior : CoordinatorLayout.Behavior<View>() {

    // Allows turning the scroll reaction off
    private var isEnabled = true
    /**
     * Set and cleared only by animationListener. While true, further scroll events are ignored, so
     * a running hide or show animation is never restarted.
     */
    private var isAnimating = false

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is RecyclerView
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
        target: View, nestedScrollAxes: Int, type: Int
    ): Boolean {
        // Returning true for vertical scrolls is what makes onNestedScroll get called at all.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        if (!isEnabled) {
            return
        }
        // Only consumed distance counts; positive means the content moved down, negative means up,
        // and zero does nothing.
        if (dyConsumed > 0 && !isAnimating) {
            //FAB is translating downward out of view given we are scrolling down
            child.hideByCoordinatedTranslateY(animationListener)
        } else if (dyConsumed < 0 && !isAnimating) {
            //FAB is translating back into view given we are scrolling up
            child.showByCoordinatedTranslateY(animationListener)
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return false //Child view is not changed
    }

    /**
     * One listener serves both hide and show, so isAnimating covers whichever animation is
     * current.
     */
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            isAnimating = true
        }

        override fun onAnimationEnd(animation: Animator) {
            isAnimating = false
        }

        override fun onAnimationCancel(animation: Animator) {
            isAnimating = false
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    fun setEnabled(bool: Boolean) {
        isEnabled = bool
    }
}


fun View.hideByCoordinatedTranslateY(listener: Animator.AnimatorListener? = null) {
    // The cast needs the view to be a direct child of a CoordinatorLayout. With height 56 and
    // bottomMargin 16 the view moves 72 down, past its margin and fully off its resting spot.
    val offset = (layoutParams as CoordinatorLayout.LayoutParams).bottomMargin
    this.animate()
        .translationY((this.height + offset).toFloat())
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setListener(listener)
        .start()
}

fun View.showByCoordinatedTranslateY(listener: Animator.AnimatorListener? = null) {
    // setListener replaces any listener left by a previous animation, and a null argument clears
    // it.
    this.animate()
        .translationY(0f)   //Move back to no vertical change
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setListener(listener)
        .start()
}
