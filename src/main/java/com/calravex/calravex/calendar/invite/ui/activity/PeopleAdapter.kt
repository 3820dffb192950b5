/*
 * Shows search results as user cards. Only Contact items are bound, each to a ContactViewModel
 * fetched from the provider and to the actions set by the activity. submitList diffs the incoming
 * list against the current one, then replaces the contents and dispatches the changes.
 */
package com.calravex.calravex.calendar.invite.ui.activity

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil

import com.calravex.calravex.R
import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.calendar.invite.ui.model.ContactViewModel
import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.CardItemUserSearchBinding

/**
 *
 * This Adapter shows a list of users found by a search query
 *
 * */

class PeopleAdapter : GenericRecyclerAdapter() {

    override fun onBind(
        item: Any,
        viewHolder: GenericViewHolder,
        viewModelProvider: ViewModelProvider
    ) {
        (item as? Contact)?.run contact@{
            // The key is the contact's hashCode, so contacts that hash equally share one
            // ContactViewModel from the provider.
            val viewModel =
                viewModelProvider.get(hashCode().toString(), ContactViewModel::class.java)
            viewModel.bind(this)
            (viewHolder.dataBinding as CardItemUserSearchBinding).run {
                setViewModel(viewModel)
                // The cast assumes the actions were set as InviteRecyclerActions, as the activity
                // does.
                setActions(this@PeopleAdapter.getActions() as InviteRecyclerActions)
                setContact(this@contact)
            }
        }
    }

    fun submitList(list: List<Any>?) {
        // A null list is ignored and the current items stay.
        list?.run {
            // The diff is computed before the clear because the callback receives getModelList()
            // as its old list.
            val result = DiffUtil.calculateDiff(PeopleDiffCallback(this, getModelList()))
            getModelList().clear()
            getModelList().addAll(this)
            result.dispatchUpdatesTo(this@PeopleAdapter)
        }
    }

    override fun getItemViewType(position: Int) = R.layout.card_item_user_search
}
