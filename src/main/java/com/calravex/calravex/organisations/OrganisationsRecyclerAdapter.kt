/*
 * Binds two kinds of row for the organisation list: a header that shows text, and a radio row for
 * each organisation. getItemViewType returns each item's layout id, so the layout resource also
 * serves as the view type. A radio row gets three things: the shared list view model, an item view
 * model taken from the provider by position, and the actions given to setActions. When a row is
 * flagged as server-selected, its first bind copies its id into the list view model and then
 * clears the flag.
 */
package com.calravex.calravex.organisations

import androidx.lifecycle.ViewModelProvider
import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.GenericRecyclerAdapter
import com.calravex.calravex.common.adapter.base.GenericViewHolder
import com.calravex.calravex.common.adapter.base.TypedRecyclerItem
import com.calravex.calravex.databinding.ItemOrganisationHeaderBinding
import com.calravex.calravex.databinding.ItemOrganisationRadioBinding

class OrganisationsRecyclerAdapter(private val lvm: OrganisationListViewModel) : GenericRecyclerAdapter() {

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val dataBinding = viewHolder.dataBinding
        if(item is HeaderItem) {
            (dataBinding as ItemOrganisationHeaderBinding).textSectionTitle.text = item.name
        } else if(item is OrganisationItem) {
            (dataBinding as ItemOrganisationRadioBinding).let { itemRadioBinding ->
                itemRadioBinding.listViewModel = lvm
                // Keyed by the position as a string, so each rebind of a position reuses the same
                // item view model and reconfigures it with this item.
                itemRadioBinding.itemViewModel = viewModelProvider.get(getPosition(item).toString(), OrganisationItemViewModel::class.java).apply { setupOrganisation(item) }
                itemRadioBinding.actions = getActions() as OrganisationActions?
                if(item.isRepoSelected) {
                    // The first bind of the server-selected row sets both the previous and the current
                    // selection to its id.
                    itemRadioBinding.listViewModel?.prevSelectedItemId = item.orgId
                    itemRadioBinding.listViewModel?.selectedItemId?.set(item.orgId)
                    // Clearing the flag stops a later rebind, for example after scrolling, from
                    // overwriting a choice the user has since made.
                    item.isRepoSelected = false
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Throws a ClassCastException if modelList holds anything that is not a TypedRecyclerItem.
        return (modelList[position] as TypedRecyclerItem).type
    }

    /**
     * logoUrl is Any? because the CalraVex entry passes a drawable id and server organisations pass
     * their logoURL.
     */
    class OrganisationItem(var orgId: String,
                           var logoUrl: Any?,
                           var name: String?,
                           var isRepoSelected: Boolean) : TypedRecyclerItem {

        /**
         * A null selected value counts as not selected.
         */
        constructor(org: Organisation) : this(
            orgId = org.organisationId,
            logoUrl = org.logoURL,
            name = org.name,
            isRepoSelected = org.selected?:false
        )

        override val type get() = R.layout.item_organisation_radio
    }

    class HeaderItem(val name: String): TypedRecyclerItem {
        override val type get() = R.layout.item_organisation_header
    }
}
