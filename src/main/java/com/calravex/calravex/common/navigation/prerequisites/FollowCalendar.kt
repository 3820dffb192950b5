/*
 * Route prerequisite that posts a follow request for calendarId and resumes navigation when the
 * observer given to oneTimeLiveData receives the response. The response content is not checked, so
 * a failed follow still continues the route.
 */
package com.calravex.calravex.common.navigation.prerequisites

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calravex.calravex.common.dependencies.calendarApi
import com.calravex.calravex.common.navigation.RoutePrerequisites
import com.calravex.calravex.common.utils.extensions.oneTimeLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FollowCalendar(val calendarId: String) :
    (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit {
    /**
     * Parent of mainScope. The observer cancels it once the route has continued, which ends every
     * coroutine in that scope.
     */
    private val mainJob = Job()
    private val mainScope = CoroutineScope(Dispatchers.Main + mainJob)


    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        context: RoutePrerequisites.ExecutingContext
    ) {

        // The API model is fully qualified because it shares this class's name. The request is
        // built on the calling thread, and only the observation runs on the main dispatcher, where
        // LiveData observers must be registered.
        val data = calendarApi.postFollowCalendar(
            com.calravex.calravex.calendar.model.api.FollowCalendar(calendarId)
        )
        mainScope.launch {
            data.oneTimeLiveData(lifecycleOwner, Observer {
                context.continueAction()
                mainJob.cancel()
            })
        }
    }
}
