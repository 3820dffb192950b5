/*
 * Declares the binding adapter signature that passes a UiState to an ImageView through the
 * srcState attribute.
 */
package com.calravex.calravex.common.ui.binding

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.calravex.calravex.common.ui.model.UiState

interface ImageViewBinding {

    @BindingAdapter("srcState")
    fun setImageViewIconState(
        view : ImageView,
        uiState : UiState
    )

}
