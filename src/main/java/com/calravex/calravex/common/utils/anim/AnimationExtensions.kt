/*
 * Entrance and exit animations written as extensions on views. `animateElementsDropDown` walks the
 * direct children of a group and starts one property animation per child, with a kind of motion
 * that depends on whether the child is a button, an image or anything else. `squashUpHide` shrinks
 * a view's layout height frame by frame and then hides it. `performFadeIn` and `performFadeOut`
 * each cancel any running animation on the group before they start their own. They then set
 * visibility from animator callbacks, so the final state depends on which listener sees the start,
 * end or cancel event.
 */
package com.calravex.calravex.common.utils.anim

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.ViewCompat

fun ViewGroup.animateElementsDropDown() {
    // `withIndex` over `0 until childCount` makes `itemIndex` equal `childIndex`, so the delay
    // grows with position among all children: child 2 waits 400 + 2 * 300 = 1000 ms.
    for ((itemIndex, childIndex) in (0 until childCount).withIndex()) {
        val childView = getChildAt(childIndex)
        // Buttons start invisible at zero scale and grow past full size before settling, because
        // the overshoot tension is 2.
        if (childView is Button) {
            childView.alpha = 0f
            childView.scaleX = 0f
            childView.scaleY = 0f
            ViewCompat.animate(childView)
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(400 + itemIndex * 300L)
                    .setDuration(500)
                    .setInterpolator(OvershootInterpolator(2f))
                    .start()
        } else if (childView is ImageView) {
            // Images use a fixed 300 ms delay whatever their position, so they appear before even
            // the first button (400 ms), and they decelerate without any bounce.
            childView.alpha = 0f
            childView.scaleX = 0f
            childView.scaleY = 0f
            ViewCompat.animate(childView)
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(300L)
                    .setDuration(500)
                    .setInterpolator(DecelerateInterpolator(1.2f))
                    .start()
        } else {
            // Other children only fade in, and `translationY(50f)` moves them to an absolute 50 px
            // offset, where they stay, with a stronger overshoot of 3.5.
            childView.alpha = 0f
            ViewCompat.animate(childView)
                    .translationY(50f)
                    .alpha(1f)
                    .setStartDelay(400 + itemIndex * 300L)
                    .setDuration(500)
                    .setInterpolator(OvershootInterpolator(3.5f))
                    .start()
        }
    }
}

@SuppressLint("NewApi")
fun View.squashUpHide() {

    // The height is read once, when the call is made: a view of height 200 is 200 - 50 = 150 tall
    // at interpolated time 0.25.
    val initialHeight = this.measuredHeight

    val anim = object : Animation() {
        // Returning true tells the animation framework that this animation changes the view's
        // bounds, not only how it is drawn.
        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The final frame hides the view rather than setting its height to 0, so it takes no
            // space afterwards.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // This writes into the view's existing layout params, so the view must already
                // have them, meaning it has been added to a parent; `requestLayout` makes the new
                // height take effect.
                this@squashUpHide.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }
    }

    anim.duration = 200L
    anim.interpolator = DecelerateInterpolator()
    startAnimation(anim)
}

fun ViewGroup.performFadeIn() {
    // Cancelling first stops any fade still running on this group, so only one animator drives
    // alpha at a time.
    this.animate().cancel()
    this.animate()
            .alpha(1f)
            .apply {
                startDelay = 100L
                duration = 200L
                interpolator = DecelerateInterpolator()
                // Alpha animates from its current value, so a group that is already at alpha 1
                // shows no visible change.
                setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    // A cancelled fade-in hides the group.
                    override fun onAnimationCancel(animation: Animator) {
                        visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The group is made visible only when the animation starts, after the 100
                        // ms delay.
                        visibility = View.VISIBLE
                    }

                })
                start()
            }
}

fun ViewGroup.performFadeOut() {
    this.animate().cancel()
    this.animate()
            .alpha(0f)
            .apply {
                startDelay = 100L
                duration = 200L
                interpolator = DecelerateInterpolator()
                // The group is hidden only once alpha reaches 0, and a cancelled fade-out leaves
                // it visible.
                setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        visibility = View.VISIBLE
                    }

                    override fun onAnimationStart(animation: Animator) {}

                })
                start()
            }
}
