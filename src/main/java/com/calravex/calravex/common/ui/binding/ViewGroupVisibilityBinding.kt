/*
 * Declares two binding adapter signatures, fullViewVisibilityState and emptyViewVisibilityState,
 * each accepting any View together with a UiState from layout expressions.
 */
package com.calravex.calravex.common.ui.binding

import android.view.View

import androidx.databinding.BindingAdapter

import com.calravex.calravex.common.ui.model.UiState

interface ViewGroupVisibilityBinding {

    @BindingAdapter("fullViewVisibilityState")
    fun setFullViewVisibilityState(view: View, uiState :UiState)

    @BindingAdapter("emptyViewVisibilityState")
    fun setEmptyViewVisibilityState(view: View, uiState: UiState)

}
