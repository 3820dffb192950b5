package com.calravex.calravex.common.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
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

    // The component the row bindings are made with (a fragment's, for its binding adapters).
    private var defaultBindingComponent: DataBindingComponent? = null

    fun setDefaultBindingComponent(component: DataBindingComponent?) {
        defaultBindingComponent = component
    }

    // Subclasses page their own item type.
    @Suppress("UNCHECKED_CAST")
    @JvmName("submitTypedList")
    fun submitList(pagedList: PagedList<out Any>?) = submitList(pagedList as PagedList<Any>?)

    abstract fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = defaultBindingComponent?.let {
        GenericViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false, it))
    } ?: createBoundViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        // A placeholder row (null) stays unbound.
        getItem(position)?.let { onBind(it, holder, viewModelProviderOf(holder)) }
    }
}
