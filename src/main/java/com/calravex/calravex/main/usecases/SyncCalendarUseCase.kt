/*
 * Turns a map holding "calendarId" and "eventId" into a resolved calendar id, then enqueues a
 * one-time EventsListAfterWorker for that calendar and today's start-of-day date as a UTC ISO 8601
 * string. Each calendar has its own unique work name, and that work uses REPLACE. The instance
 * remembers the last calendar id it enqueued and delays a repeat of that id.
 */
package com.calravex.calravex.main.usecases

import android.app.Application
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.calravex.calravex.common.dependencies.getCalendarRepository
import com.calravex.calravex.common.usecases.CompletableUseCase
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toISO8601UTC
import com.calravex.calravex.events.EventListOperation
import com.calravex.calravex.events.EventsListAfterWorker
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

/*
* Used to sync the calendar
* */

class SyncCalendarUseCase(application: Application) : CompletableUseCase<Map<String, String>> {

    /**
     * Held weakly so the use case does not keep the Application alive. If it has been collected,
     * onExecute returns before enqueuing anything.
     */
    private val weakApplication = WeakReference(application)
    /**
     * Set only after a successful enqueue, so an early return leaves it unchanged. It belongs to
     * this instance.
     */
    private var latestCalendarIdSynced: String? = null

    private val getCorrectCalendarIdUseCase: IGetCorrectCalendarIdUseCase =
        GetCorrectCalendarIdUseCase(getCalendarRepository())

    override suspend fun onExecute(parameter: Map<String, String>) {

        // Try to validate request
        val calendarId = getCorrectCalendarIdUseCase.execute(
            Pair(
                first = parameter["calendarId"],
                second = parameter["eventId"]
            )
        )

        // Try to get the application instance
        val application = weakApplication.get() ?: return

        // No calendarId is available
        if (calendarId == null) return

        // Wait before syncing the same calendar again
        if (calendarId == latestCalendarIdSynced) {
            // Enqueuing the same calendar twice in a row on this instance suspends the coroutine
            // for 15,000 ms before the second enqueue.
            delay(15_000)
        }

        // Get the date
        val date = System.currentTimeMillis().toDateTime().withTimeAtStartOfDay()
        // The time is truncated to midnight before formatting, so every sync on the same day sends
        // the same date string.
        val dateString = date.toISO8601UTC()

        EventListOperation.Builder()
        val data = Data.Builder()
            .putString("key_calendar_id", calendarId)
            .putString("key_date", dateString)
            .build()
        val worker = OneTimeWorkRequestBuilder<EventsListAfterWorker>().setInputData(data).build()

        WorkManager.getInstance(application.applicationContext).let {

            // The name includes the calendar id, for example "EVENTS_SYNC_WORKER_abc". REPLACE
            // therefore swaps out existing work for that calendar only.
            it.beginUniqueWork(
                "EVENTS_SYNC_WORKER_$calendarId",
                ExistingWorkPolicy.REPLACE,
                worker
            ).enqueue()

        }

        latestCalendarIdSynced = calendarId

    }

}
