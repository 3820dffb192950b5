/*
 * Route prerequisite that reads the stored session. When an account exists, it connects the push
 * delegate with that account's auth token and user id, then resumes navigation. Without an
 * account, it resumes straight away.
 */
package com.calravex.calravex.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.pusherDelegate
import com.calravex.calravex.common.navigation.RoutePrerequisites
import com.calravex.calravex.common.utils.extensions.activity

class InitializePusher : (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit {
    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        context: RoutePrerequisites.ExecutingContext
    ) {
        // The cast to BaseApp throws a ClassCastException if the activity's application is of
        // another type.
        val app = lifecycleOwner.activity().application as BaseApp
        SessionManager.getInstance(app).getSession { account ->
            if (account != null) {
                pusherDelegate.connectPusher(account.authToken, account.userId)
                context.continueAction()
            } else {
                context.continueAction()
            }
        }
    }
}
