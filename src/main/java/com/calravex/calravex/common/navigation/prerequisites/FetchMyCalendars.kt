package com.calravex.calravex.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.navigation.RoutePrerequisites
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Route prerequisite that fetches the user's calendars before the route continues.
 */
class FetchMyCalendars : (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit {
    private val scope = CoroutineScope(Dispatchers.IO)


    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        context: RoutePrerequisites.ExecutingContext
    ) {
        scope.launch {
            calendarRepository.fetchMyCalendars()
            // Runs only after fetchMyCalendars returns, back on the main thread.
            withContext(Dispatchers.Main) { context.continueAction() }
        }
    }
}
