/*
 * A floating action button that draws its own icon on top of the standard button drawing. The
 * constructor reads the android:src drawable and an icon_size value from the CustomFab styleable,
 * then tints the drawable white with SRC_IN so only its shape keeps its alpha. On each draw,
 * onDraw centres that drawable in the view at the icon size converted through dpToPx.
 */
package com.calravex.calravex.events.edit.ui

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.content.Context
import androidx.core.content.ContextCompat
import com.calravex.calravex.R
import com.calravex.calravex.common.utils.dpToPx
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CustomFab : FloatingActionButton {
    private val drawableResource: Drawable
    private val iconSize: Int

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.CustomFab, defStyleAttr, 0
        )

        // The !! throws while the view is being created if no src is given.
        drawableResource = typedArray.getDrawable(R.styleable.CustomFab_android_src)!!
        drawableResource.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)

        // The default is 20 when icon_size is absent.
        iconSize = typedArray.getInteger(R.styleable.CustomFab_icon_size, 20)

        // The styled attributes must not be read after recycle, so both values are copied out
        // first.
        typedArray.recycle()
    }

    /**
     * This passes 0, so no default style attribute is looked up.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centre the icon, sized in dp, within the button
        val left = width / 2 - iconSize.dpToPx(resources.displayMetrics) / 2
        // Integer halves are used, so if dpToPx returned 60 on a 168 by 100 view, the bounds would
        // be left 54, top 20, right 114 and bottom 80.
        val top = height / 2 - iconSize.dpToPx(resources.displayMetrics) / 2
        val right = left + iconSize.dpToPx(resources.displayMetrics)
        val bottom = top + iconSize.dpToPx(resources.displayMetrics)
        drawableResource.setBounds(left, top, right, bottom)
        drawableResource.draw(canvas ?: return)
    }
}
