/*
 * Binds each color item, a nullable String, to an item_color_dot row. Every row shares the one
 * SelectedColorDotViewModel, and each row gets the item's position from getPosition.
 */
package com.calravex.calravex.calendar

import androidx.lifecycle.ViewModelProvider
import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.ItemColorDotBinding

class ColorAdapter(private val viewModel: SelectedColorDotViewModel): GenericRecyclerAdapter() {
    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val binding = viewHolder.getDataBinding() as ItemColorDotBinding
        binding.viewModel = viewModel
        binding.item = item as String?
        binding.position = getPosition(item)
    }

    /**
     * The layout resource id serves as the view type for every position, so all rows share one
     * view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_color_dot
    }
}
