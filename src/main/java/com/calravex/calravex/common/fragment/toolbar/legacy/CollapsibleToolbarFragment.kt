package com.calravex.calravex.common.fragment.toolbar.legacy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.calravex.calravex.R
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapperType
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A toolbar fragment whose toolbar collapses as its content scrolls.
 */
abstract class CollapsibleToolbarFragment : ToolbarFragment() {

    override val wrapperType = ContentViewWrapperType.COLLAPSIBLE_TOOLBAR

    /**
     * The colour of the title and icons over the cover, once setupCollapsibleBar set it.
     */
    @ColorInt
    var currentToolbarColor: Int? = null
        private set

    fun setupCollapsibleBar(@ColorInt expandedColor: Int, @ColorInt collapsedColor: Int) {
        currentToolbarColor = expandedColor
        view?.let { findCollapsingToolbar(it) }?.apply {
            setExpandedTitleColor(expandedColor)
            setCollapsedTitleTextColor(collapsedColor)
        }
    }

    /**
     * The bar's title; without a cover url the image of an earlier cover is cleared.
     */
    fun updateToolbar(title: String?, url: String?) {
        view?.let { findCollapsingToolbar(it) }?.title = title
        if (url == null) view?.findViewById<ImageView>(R.id.collapsing_toolbar_image)?.setImageDrawable(null)
    }

    fun updateImage(url: String) {
        view?.findViewById<ImageView>(R.id.collapsing_toolbar_image)?.let { Glide.with(this).load(url).centerCrop().into(it) }
    }

    private fun findCollapsingToolbar(view: View): CollapsingToolbarLayout? = when (view) {
        is CollapsingToolbarLayout -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findCollapsingToolbar(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
