/*
 * Route prerequisite that sets the active organization through organisationRepository before
 * navigation goes on. When organizationId is null, continueAction is called straight away. When
 * setOrg reports success or failure, its callback calls continueAction. Failures are only logged.
 */
package com.calravex.calravex.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.common.dependencies.organisationRepository
import com.calravex.calravex.common.navigation.RoutePrerequisites
import timber.log.Timber

class SetOrganization(private val organizationId: String?) : ((LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit) {
    override fun invoke(lifecycleOwner: LifecycleOwner, context: RoutePrerequisites.ExecutingContext) {
        if (organizationId != null) {
            organisationRepository.setOrg(organizationId, { context.continueAction() }, { code: Int ->
                Timber.e("Failed setting organization! Code $code")
                // The failure code is only logged and not passed on, so the route proceeds as if
                // the organization had been set.
                context.continueAction()
            })
        } else {
            Timber.e("Failed setting organization! No organizationId! Continuing...")
            context.continueAction()
        }
    }
}
