package com.calravex.calravex.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableHelper {
    /**
     * Tints the drawable (in place, so pass a mutated one) with the colour resource.
     */
    fun getTintedDrawableFromDrawable(context: Context, drawable: Drawable, @ColorRes colorRes: Int): Drawable =
        DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, ContextCompat.getColor(context, colorRes)) }
}
