package com.calravex.calravex.common.utils

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.math.roundToInt

fun Int.dpToPx(displayMetrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), displayMetrics).roundToInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int, displayMetrics: DisplayMetrics) = dp.dpToPx(displayMetrics)

/**
 * The parent a snackbar should be shown in, found as Snackbar itself does: the nearest
 * CoordinatorLayout, else the window's content frame, else the outermost frame.
 */
fun findSuitableDecorParent(view: View?): ViewGroup? {
    var current = view
    var fallback: ViewGroup? = null
    while (current != null) {
        if (current is CoordinatorLayout) return current
        if (current is FrameLayout) {
            if (current.id == android.R.id.content) return current
            fallback = current
        }
        current = current.parent as? View
    }
    return fallback
}
