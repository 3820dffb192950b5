/*
 * Downloads the RSVPs for the calendar id passed as the parameter. Any Exception from the
 * repository is logged and swallowed, so the use case still completes normally.
 */
package com.calravex.calravex.events.rsvp.usecases

import com.calravex.calravex.common.usecases.CompletableUseCase
import com.calravex.calravex.events.rsvp.RsvpRepository
import timber.log.Timber

class DownloadRsvpsUseCase(val rsvpRepo: RsvpRepository) : CompletableUseCase<String> {

    override suspend fun onExecute(parameter: String) {
        try {
            rsvpRepo.downloadCalendarRsvps(parameter)
        } catch (e: Exception) {
            Timber.e("downloadCalendarRsvps encountered an exception...")
            e.printStackTrace()
            return
        }
    }
}
