package com.calravex.calravex.common.fragment.toolbar.legacy

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapperType
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A toolbar fragment whose toolbar collapses as its content scrolls.
 */
abstract class CollapsibleToolbarFragment : ToolbarFragment() {

    override val wrapperType = ContentViewWrapperType.COLLAPSIBLE_TOOLBAR

    fun setupCollapsibleBar(@ColorInt expandedColor: Int, @ColorInt collapsedColor: Int) {
        view?.let { findCollapsingToolbar(it) }?.apply {
            setExpandedTitleColor(expandedColor)
            setCollapsedTitleTextColor(collapsedColor)
        }
    }

    private fun findCollapsingToolbar(view: View): CollapsingToolbarLayout? = when (view) {
        is CollapsingToolbarLayout -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findCollapsingToolbar(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
