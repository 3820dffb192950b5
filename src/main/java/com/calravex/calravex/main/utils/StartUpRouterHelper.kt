/*
 * Routes the app at startup to either MainActivity or OnboardingActivity, depending on whether the
 * session manager's callback gives a session. Both routes copy the optional extra bundle and then
 * set the NAVIGATED_FROM_SPLASH flag.
 */
package com.calravex.calravex.main.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.dependencies.getRouter
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.OnboardingActivity

class StartUpRouterHelper(
    val activity: AppCompatActivity,
    val sessionManager: SessionManager,
) {

    /**
     * Asks the router to finish the current activity. The extras are copied first, so the flag
     * written afterwards overrides any entry in them with the same key.
     */
    fun routeToMainScreen(additionalBundle: Bundle? = null) {
        getRouter().replace(
            activity = activity,
            clazz = MainActivity::class,
            finishActivity = true,
            enrichBundle = {

                if (additionalBundle != null) {
                    putAll(additionalBundle)
                }

                putBoolean("NAVIGATED_FROM_SPLASH", true)

            }
        )
    }

    fun checkIfStartupAuthFlow(additionalBundle: Bundle) {

        // A non-null session leads to the main screen and a null one leads to onboarding. The
        // labelled return stops both routes from running.
        sessionManager.getSession {
            if (it != null) {
                routeToMainScreen(additionalBundle)
                return@getSession
            }

            // Else, we proceed to the onboarding screen

            routeToOnBoardingScreen(additionalBundle)
        }

    }

    /**
     * finishActivity is not passed here, so the router's default for that parameter applies.
     */
    private fun routeToOnBoardingScreen(additionalBundle: Bundle? = null) {

        getRouter().replace(
            activity = activity,
            clazz = OnboardingActivity::class,
            enrichBundle = {

                if (additionalBundle != null) {
                    putAll(additionalBundle)
                }

                putBoolean("NAVIGATED_FROM_SPLASH", true)

            }
        )

    }

}
