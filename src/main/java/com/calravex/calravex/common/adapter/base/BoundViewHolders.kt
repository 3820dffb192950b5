/*
 * Shared by both generic adapters: one inflates a row layout by id into a data-binding holder, and
 * the other gives rows a ViewModelProvider tied to their activity.
 */
package com.calravex.calravex.common.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

internal fun createBoundViewHolder(parent: ViewGroup, layoutId: Int) =
    GenericViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

/**
 * Row view models live in the activity's store, made by the application factory.
 */
internal fun viewModelProviderOf(holder: GenericViewHolder): ViewModelProvider {
    // The cast throws ClassCastException for a row whose context is not a FragmentActivity.
    val activity = holder.activityContext as FragmentActivity
    return ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application))
}
