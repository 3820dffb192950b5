/*
 * Declares the binding adapter signature that hands a no-argument lambda to a Toolbar through
 * onNavigationIconClick.
 */
package com.calravex.calravex.common.ui.binding

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter

interface ToolbarBinding {

    @BindingAdapter("onNavigationIconClick")
    fun setupNavigationIconClickListener(
        toolbar: Toolbar,
        clickLambda: () -> Unit,
    )

}
