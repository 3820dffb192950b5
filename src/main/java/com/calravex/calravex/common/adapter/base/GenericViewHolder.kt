/*
 * Holds a row's binding, whose root is the row view, and exposes the row's context as
 * activityContext.
 */
package com.calravex.calravex.common.adapter.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class GenericViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The JVM name dataBinding keeps the getter from clashing with the explicit getDataBinding.
     */
    @get:JvmName("dataBinding")
    val dataBinding: ViewDataBinding = binding

    // Also called as a getter.
    fun getDataBinding(): ViewDataBinding = dataBinding

    val activityContext: Context
        get() = itemView.context
}
