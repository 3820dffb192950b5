/*
 * Contract for one view type: build its holder, bind an item into it, and optionally release
 * resources on recycle, which by default does nothing.
 */
package com.calravex.calravex.common.adapter.description

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface ViewTypeDelegateAdapter {
    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType)
    fun onViewRecycled(holder: RecyclerView.ViewHolder) = Unit
}
