package com.calravex.calravex.organisations

import com.calravex.calravex.common.adapter.base.GenericRecyclerActions

/**
 * Row clicks of the organisations list: a tapped row becomes the chosen organisation.
 */
class OrganisationActions : GenericRecyclerActions() {

    fun onOrganisationClick(listViewModel: OrganisationListViewModel, itemViewModel: OrganisationItemViewModel) {
        listViewModel.selectedItemId.set(itemViewModel.orgId.get())
    }
}
