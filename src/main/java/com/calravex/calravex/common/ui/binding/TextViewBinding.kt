/*
 * Declares the binding adapter signature that passes a UiState to a TextView through the textState
 * attribute.
 */
package com.calravex.calravex.common.ui.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.calravex.calravex.common.ui.model.UiState

interface TextViewBinding {

    @BindingAdapter("textState")
    fun setTextViewDescriptionState(
        view : TextView,
        uiState : UiState
    )

}
