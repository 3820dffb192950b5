package com.calravex.calravex.organisations

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calravex.calravex.R
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.dependencies.getOrganisationRepository

/**
 * The view model associated with organisations
 */
class OrganisationListViewModel : ViewModel() {
    lateinit var orgsResult: LiveData<Resource<List<Organisation>>>
    val selectedItemId: ObservableField<Any> = ObservableField()
    // comparison case only happens if the user selects the same organisation as previous so we don't update unnecessarily
    var prevSelectedItemId: Any? = null

    /**
     * Must run before setOrg, which reads orgsResult. Calling it again assigns a new LiveData, so
     * observers must re-attach.
     */
    fun triggerLoadOrgs() {
        orgsResult = getOrganisationRepository().getOrganisations()
    }

    fun setOrg(successCb: () -> Unit, errCb: (Int) -> Unit) {
        // Null until the repository has delivered data, and selectedId is then null as well.
        val orgs = orgsResult.value?.data
        // pass in the id that is selected, null case will deselect all orgs
        val selectedId = orgs?.firstOrNull { it.organisationId == selectedItemId.get() }?.organisationId
        if (prevSelectedItemId != selectedItemId.get()) {
            getOrganisationRepository().setOrg(selectedId, successCb, errCb)
        } else {
            errCb(R.string.already_switched_to_the_selected_org)
        }
    }
}
