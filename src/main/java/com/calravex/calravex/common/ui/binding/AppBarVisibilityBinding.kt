/*
 * Declares a data binding adapter signature that maps the appBarVisibilityState attribute onto a
 * ViewGroup.
 */
package com.calravex.calravex.common.ui.binding

import android.view.ViewGroup

import androidx.databinding.BindingAdapter

interface AppBarVisibilityBinding {

    @BindingAdapter("appBarVisibilityState")
    fun setVisibilityState(
        view : ViewGroup,
        isVisible : Boolean
    )

}
