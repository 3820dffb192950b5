/*
 * Route prerequisite that observes the organisations LiveData with the given lifecycleOwner. It
 * resumes navigation on an emission that is non-null and not LOADING.
 */
package com.calravex.calravex.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.common.dependencies.organisationRepository
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.navigation.RoutePrerequisites
import com.calravex.calravex.common.utils.extensions.oneTimeConditionLiveData

class FetchOrganisations : (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit {
    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        context: RoutePrerequisites.ExecutingContext
    ) {
        // The lambda returns true only after continueAction has run. Null or LOADING values return
        // false, so handing control back waits for a settled resource.
        organisationRepository.getOrganisations().oneTimeConditionLiveData(lifecycleOwner, {
            if (it != null && it.status != Status.LOADING) {
                context.continueAction()
                true
            } else {
                false
            }
        })
    }
}
