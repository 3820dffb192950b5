/*
 * Shows a selectable row of tag filters, one data-bound item per enabled Filter, headed by a
 * catch-all entry. Each row's FilterItemViewModel is fetched from the fragment's
 * ViewModelProvider, keyed by the filter keyword, so the selected flag lives in those view models
 * and the adapter keeps only the selected index. A click first unsets the old row's flag, then
 * records the new position and forwards to the optional outer listener, while the view holder sets
 * its own row's flag. updateList replaces the data and lets DiffUtil dispatch the changes.
 */
package com.calravex.calravex.events.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.common.adapter.holder.DataBoundViewHolder
import com.calravex.calravex.common.adapter.listeners.OnBindingViewHolderClickListener
import com.calravex.calravex.databinding.ItemCalendarTagBinding
import com.calravex.calravex.events.model.FilterItemViewModel

import java.lang.ref.WeakReference

class CalendarTagsAdapter(fragment: Fragment,
                          private val clickListener: OnBindingViewHolderClickListener? = null)
    : RecyclerView.Adapter<DataBoundViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the fragment alive; once it is gone, binding and
     * clearing a selection do nothing.
     */
    private val weakFragment: WeakReference<Fragment> = WeakReference(fragment)
    /**
     * Position in modelList of the selected tag; 0 is the catch-all entry whenever the list is
     * non-empty.
     */
    private var selectedIndex = 0
    private var modelList: List<Filter> = emptyList()

    private val adapterClickListener = object : OnBindingViewHolderClickListener {
        override fun onClick(v: View?, vh: DataBoundViewHolder) {
            // Must run before selectedIndex is overwritten, because it uses the old index to find
            // the view model whose flag it unsets.
            clearPreviousFilter()
            selectedIndex = vh.adapterPosition
            clickListener?.onClick(v, vh)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_calendar_tag,
                parent,
                false
        ) as ItemCalendarTagBinding

        // The holder is given adapterClickListener and is also set as the root view's click
        // listener, so its onClick below handles each tap.
        return CalendarTagViewHolder(binding, adapterClickListener).apply {
            binding.root.setOnClickListener(this@apply)
        }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int) {
        val fragment = weakFragment.get()
        val filter = modelList[position]

        fragment?.let { frag ->
            val binding = holder.binding as ItemCalendarTagBinding
            // Keying by keyword returns the same view model for a filter on every rebind and in
            // clearPreviousFilter; filters that share a keyword would share one view model.
            binding.viewModel = ViewModelProviders.of(frag).get(filter.keyword, FilterItemViewModel::class.java)
            binding.viewModel?.setupFilter(filter)
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    fun getSelectedTag(): String {
        // With no filters "All" is reported; otherwise index 0 also yields "All", since the
        // catch-all entry sits first.
        return if (modelList.isEmpty()) EMPTY_TAG_LIST_SELECTED_NAME else modelList[selectedIndex].keyword
    }

    fun clearPreviousFilter() {
        // Finds the view model the same way onBindViewHolder does and unsets its selected flag;
        // the index drops back to 0 only when the fragment is still available.
        val filter = modelList[selectedIndex]
        val fragment = weakFragment.get()

        fragment?.let { frag ->
            val filterItemViewModel = ViewModelProviders.of(frag).get(filter.keyword, FilterItemViewModel::class.java)
            filterItemViewModel.isSelected.set(false)

            this.selectedIndex = 0
        }
    }

    fun updateList(newList: List<Filter>) {
        // Only filters whose enabled equals true are kept, e.g. [A enabled, B disabled] becomes
        // ["All", A].
        val filterList = newList.filter { it.enabled == true }.toMutableList()
        // A non-empty tag list always starts with the catch-all entry
        if (filterList.isNotEmpty()) {
            filterList.add(0, Filter(EMPTY_TAG_LIST_SELECTED_NAME, null, true, ""))
        }
        // Diffed against the old modelList before it is replaced: rows match by keyword, and their
        // contents count as unchanged only when the whole Filter objects are equal.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val filter = modelList[oldItemPosition]
                val newFilter = filterList[newItemPosition]
                return filter.keyword == newFilter.keyword
            }

            override fun getOldListSize(): Int {
                return modelList.size
            }

            override fun getNewListSize(): Int {
                return filterList.size
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val filter = modelList[oldItemPosition]
                val newFilter = filterList[newItemPosition]

                return filter == newFilter
            }

        })
        // Swapped in after diffing but before dispatch so rebinding reads the new list; an index
        // past the new end resets to 0, e.g. index 3 with a new list of size 2.
        modelList = filterList
        if (selectedIndex >= filterList.size) {
            selectedIndex = 0
        }
        result.dispatchUpdatesTo(this)
    }

    companion object {
        private const val EMPTY_TAG_LIST_SELECTED_NAME = "All"
    }

    class CalendarTagViewHolder(binding: ViewDataBinding,
                                listener: OnBindingViewHolderClickListener?)
        : DataBoundViewHolder(binding, listener) {

        /**
         * After the base handling, an unselected row becomes selected only if its view model's
         * hasBg is true; an already selected row stays selected.
         */
        override fun onClick(view: View?) {
            super.onClick(view)

            val itemCalendarTagBinding = binding as ItemCalendarTagBinding
            val isSelected = itemCalendarTagBinding.viewModel?.isSelected?.get() ?: false
            val hasBg = itemCalendarTagBinding.viewModel?.hasBg?.get() ?: false

            if (!isSelected) {
                itemCalendarTagBinding.viewModel?.isSelected?.set(hasBg)
            }
        }
    }
}
