/*
 * Holds one organisation list row's id, logo and name in observable fields that a bound layout
 * reads; setupOrganisation copies a new item into them only when it differs from the one already
 * held.
 */
package com.calravex.calravex.organisations

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

/**
 * View model associated with an item in the OrganisationRecyclerView
 */
class OrganisationItemViewModel(app: Application) : AndroidViewModel(app) {
    private var organisation: OrganisationsRecyclerAdapter.OrganisationItem? = null

    /** fields must be public for databinding */
    var orgId = ObservableField<String>()
    var logoUrl: ObservableField<Any?> = ObservableField()
    var name = ObservableField<String>()

    fun setupOrganisation(org: OrganisationsRecyclerAdapter.OrganisationItem) {
        // An equal item leaves the fields untouched.
        if (organisation == null || organisation != org) {
            organisation = org
            orgId.set(org.orgId)
            logoUrl.set(org.logoUrl)
            name.set(org.name)
        }
    }
}
