/*
 * Paged adapter that shows Member rows, all in the same card layout. Each bind fetches a
 * MemberItemViewModel keyed by memberId, initialises it with the row's member and the adapter's
 * action-mode flag, and binds it together with the shared actions. Toggling action mode redraws
 * every row so each view model is reinitialised with the new flag.
 */
package com.calravex.calravex.calendar.people.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.calravex.calravex.R
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.ui.model.DefaultMemberDiffCallback
import com.calravex.calravex.calendar.people.ui.model.MemberItemViewModel
import com.calravex.calravex.common.adapter.base.GenericPagedAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.CardItemMemberBinding

class MembersAdapter : GenericPagedAdapter(DefaultMemberDiffCallback) {
    private var isInActionMode: Boolean = false

    /**
     * notifyDataSetChanged rebinds all rows, which is what pushes the new flag into each row's
     * view model through onBind.
     */
    fun setInActionMode(inActionMode: Boolean) {
        isInActionMode = inActionMode

        notifyDataSetChanged()
    }


    override fun onBind(
        item: Any,
        viewHolder: GenericViewHolder,
        viewModelProvider: ViewModelProvider
    ) {
        // Smart-casts item to Member for the rest of the method, and fails with ClassCastException
        // for any other item.
        item as Member

        viewHolder.dataBinding as CardItemMemberBinding

        // ViewModelProvider.get with a key returns the existing instance for that key, so
        // rebinding the same member reuses its view model and calls initialise on it again.
        val viewModel = viewModelProvider.get(
            item.memberId,
            MemberItemViewModel::class.java
        ).apply {
            initialise(item, this@MembersAdapter.isInActionMode)
        }

        viewHolder.dataBinding.viewModel = viewModel
        // Requires the adapter's actions to be a PeopleActivity.MemberRecyclerActions, or the cast
        // throws.
        viewHolder.dataBinding.actions = this.actions as PeopleActivity.MemberRecyclerActions
    }

    override fun getItemViewType(position: Int): Int = R.layout.card_item_member

}
