/*
 * Binds each row of the edit-tags list by casting the item to Tag and setting it on the row's
 * binding, together with the adapter's actions.
 */
package com.calravex.calravex.events.edit.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.databinding.ItemEditTagBinding
import com.calravex.calravex.events.edit.ui.Tag

class TagAdapter : GenericRecyclerAdapter() {

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val tag = item as Tag
        (viewHolder.dataBinding as ItemEditTagBinding).apply {
            setTag(tag)
            // The adapter's actions must be an EditEventTagsActivity.TagActions, or this cast
            // throws at bind time.
            setActions(this@TagAdapter.actions as EditEventTagsActivity.TagActions)
        }
    }

    override fun getItemViewType(position: Int) = R.layout.item_edit_tag
}
