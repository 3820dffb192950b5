/*
 * Route prerequisite that submits an RSVP status for eventId in calendarId, and resumes navigation
 * on both success and failure. On success it shows a toast naming the event. On failure it logs
 * the error and shows an error toast.
 */
package com.calravex.calravex.common.navigation.prerequisites

import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.rsvpRepository
import com.calravex.calravex.common.navigation.RoutePrerequisites
import com.calravex.calravex.common.utils.extensions.activity
import timber.log.Timber

class JoinRSVP(
    val eventId: String,
    val name: String,
    val rsvpId: String?,
    val calendarId: String,
    val status: String
) : (LifecycleOwner, RoutePrerequisites.ExecutingContext) -> Unit {

    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        context: RoutePrerequisites.ExecutingContext
    ) {
        // The activity is captured before the asynchronous call so that both callbacks can load
        // strings and show toasts from it.
        val activity = lifecycleOwner.activity()

        // The first lambda is the success callback and the second is the failure callback. A null
        // rsvpId is passed to the repository as it is.
        rsvpRepository.putUserResponse(eventId, rsvpId, calendarId, status, {
            context.continueAction()
            Toast.makeText(
                activity,
                activity.getString(R.string.added_event_to_personal_cal, name),
                Toast.LENGTH_LONG
            ).show()
        }, {
            // The failure value's second element is logged as the throwable.
            Timber.e(it.second, "Failed joining event")
            Toast.makeText(
                activity,
                activity.getString(R.string.error_joining_event),
                Toast.LENGTH_LONG
            ).show()
            context.continueAction()
        })
    }
}
