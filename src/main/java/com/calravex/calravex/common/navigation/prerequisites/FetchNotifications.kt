/*
 * Route prerequisite that requests the initial notifications and resumes navigation once the
 * callback reports any status other than LOADING.
 */
package com.calravex.calravex.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.navigation.RoutePrerequisites

class FetchNotifications: (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit {
    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        context: RoutePrerequisites.ExecutingContext
    ) {
        notificationsRepository.getInitialNotifications(false) {
            // LOADING updates are skipped so that the route waits for a settled result, whether it
            // succeeded or failed.
            if (it.status != Status.LOADING) {
                context.continueAction()
            }
        }
    }
}
