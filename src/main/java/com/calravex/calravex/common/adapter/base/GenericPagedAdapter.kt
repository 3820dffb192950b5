package com.calravex.calravex.common.adapter.base

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

/**
 * The paged form of GenericRecyclerAdapter.
 */
abstract class GenericPagedAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    PagedListAdapter<Any, GenericViewHolder>(diffCallback) {

    @get:JvmName("actions")
    @set:JvmName("actions")
    var actions: GenericRecyclerActions? = null

    // Also called as getter and setter.
    fun getActions() = actions

    fun setActions(actions: GenericRecyclerActions?) {
        this.actions = actions
    }

    abstract fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createBoundViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        // A placeholder row (null) stays unbound.
        getItem(position)?.let { onBind(it, holder, viewModelProviderOf(holder)) }
    }
}
