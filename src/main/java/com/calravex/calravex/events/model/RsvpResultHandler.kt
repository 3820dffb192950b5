/*
 * Turns an RSVP response-or-error pair into an RSVP error state on the view model.
 */
package com.calravex.calravex.events.model

import kotlin.Pair
import okhttp3.ResponseBody
import retrofit2.Response

internal class RsvpResultHandler(
        private val viewModel: EventDetailsViewModel
) : (Pair<Response<ResponseBody>?, Throwable?>) -> Unit {

    override fun invoke(it: Pair<Response<ResponseBody>?, Throwable?>) {
        // Only an HTTP 403 maps to LockedRsvp; any other code, a null response or a lone throwable
        // gives ActionNotCompleted.
        if (it.first?.code() == 403)
            viewModel.rsvpErrorMessage.value = RsvpActionState.LockedRsvp
        else
            viewModel.rsvpErrorMessage.value = RsvpActionState.ActionNotCompleted
    }
}
