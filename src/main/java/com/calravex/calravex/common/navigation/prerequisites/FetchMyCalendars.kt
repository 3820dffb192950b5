/*
 * Route prerequisite that refreshes the user's calendars on an IO coroutine, then resumes the
 * route by calling context.continueAction on the main thread. An IOException is only logged, and
 * navigation still continues.
 */
package com.calravex.calravex.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.navigation.RoutePrerequisites
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class FetchMyCalendars : (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit {
    /**
     * Runs on the IO dispatcher so the repository call stays off the UI thread. The scope is
     * created per instance and is not tied to lifecycleOwner.
     */
    private val scope = CoroutineScope(Dispatchers.IO)


    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        context: RoutePrerequisites.ExecutingContext
    ) {
        scope.launch {
            try {
                calendarRepository.fetchMyCalendars()
            } catch (e: IOException) {
                Timber.d("Fetching my calendars failed: ${e.message}")
            }
            // Runs once fetchMyCalendars has returned or failed, back on the main thread.
            withContext(Dispatchers.Main) { context.continueAction() }
        }
    }
}
