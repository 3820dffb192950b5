/*
 * Binds AccountSetting items to the item_settings layout, giving each row a SettingsItemViewModel
 * and the shared actions object.
 */
package com.calravex.calravex.settings

import androidx.lifecycle.ViewModelProvider

import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.ItemSettingsBinding

class AccountSettingsAdapter : GenericRecyclerAdapter() {

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val dataBinding = viewHolder.dataBinding as ItemSettingsBinding
        val accountSetting = item as AccountSetting

        // View models are keyed by the item's position as a string, so the first row always gets
        // key "0" and reuses the same instance across rebinds.
        val viewModel = viewModelProvider.get(getPosition(item).toString(), SettingsItemViewModel::class.java)
        viewModel.setupSetting(accountSetting)
        dataBinding.viewModel = viewModel
        // The cast tolerates null actions but throws if actions of another type were set.
        dataBinding.actions = actions as AccountSettingsActions?
    }

    /**
     * Every position uses one layout, whose resource id also serves as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_settings
    }
}
