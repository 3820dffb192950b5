package com.calravex.calravex.common.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows bound with data binding: the view type is the row's layout id, and each row gets a
 * ViewModelProvider of its activity.
 */
abstract class GenericRecyclerAdapter : RecyclerView.Adapter<GenericViewHolder>() {

    @get:JvmName("modelList")
    val modelList: MutableList<Any> = mutableListOf()

    // Also called as a getter.
    fun getModelList() = modelList

    @get:JvmName("actions")
    @set:JvmName("actions")
    var actions: GenericRecyclerActions? = null
        set(value) {
            field = value
            value?.adapter = this
        }

    // Also called as getter and setter.
    fun getActions() = actions

    fun setActions(actions: GenericRecyclerActions?) {
        this.actions = actions
    }

    abstract fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: androidx.lifecycle.ViewModelProvider)

    fun getItem(position: Int): Any = modelList[position]

    fun getPosition(item: Any): Int = modelList.indexOf(item)

    fun updateList(list: List<Any>) {
        modelList.clear()
        modelList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createBoundViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) =
        onBind(getItem(position), holder, viewModelProviderOf(holder))

    override fun getItemCount() = modelList.size
}
