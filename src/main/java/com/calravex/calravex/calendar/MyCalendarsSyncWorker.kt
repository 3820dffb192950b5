/*
 * Runs as a WorkManager coroutine job that syncs the signed-in user's calendar links. It fetches
 * them from the calendar API and passes them to the calendar repository. The user's last stored
 * action date decides the request type: with no date it is an initial fetch, otherwise the request
 * is sent with that date. For each returned link that has a calendar id, it builds an
 * EventsListAfterWorker request starting at today's start, given as UTC. All of these requests are
 * then enqueued together under one unique work name.
 */
package com.calravex.calravex.calendar

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.calendar.link.model.api.CalendarLinkApiModel
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.common.dependencies.getCalendarApi
import com.calravex.calravex.common.dependencies.getCalendarRepository
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toISO8601UTC
import com.calravex.calravex.events.EventListOperation
import com.calravex.calravex.events.EventsListAfterWorker
import timber.log.Timber

/**
 * Worker responsible for syncing changes in User's calendars.
 */
class MyCalendarsSyncWorker(context: Context, params: WorkerParameters)
    : CoroutineWorker(context, params) {

    val sessionManager = SessionManager.getInstance(
            applicationContext as Application)

    override suspend fun doWork(): Result {
        Timber.i("WORKEY: doWork")

        val appDatabase = AppDatabase.getInstance(applicationContext)
        // userId is null when there is no session; the worker then ends without syncing.
        val userId: String = sessionManager.getSession()?.userId ?: return Result.success()

        // A null result means nothing is stored for this user yet, which turns this run into an
        // initial fetch.
        val lastActionDate = appDatabase.calendarLinkDao()
                .loadLastActionDateSync(userId)
        val isInitialFetch = lastActionDate == null

        val myCalendarReqResult: List<CalendarLinkApiModel> =
                getCalendarApi().getMyCalendarsDeferred(userId, isInitialFetch, lastActionDate).await()

        Timber.i("WORKEY: received the following calendars: \n " +
                "${myCalendarReqResult.map { it.calendarId }} \n")

        getCalendarRepository().handleCalendarLinksResponse(myCalendarReqResult)

        val eventWorkRequests = getEventOps(myCalendarReqResult)

        // An empty list enqueues nothing. With KEEP, if an earlier events group is still pending
        // or running, this new batch is dropped rather than replacing it.
        if (eventWorkRequests.isNotEmpty()) {
            WorkManager.getInstance()
                    .beginUniqueWork(EVENT_WORKER_GROUP_ID, ExistingWorkPolicy.KEEP,
                        eventWorkRequests)
                    .apply {
                        Timber.w("WORKEY: enqueing events_sync")
                        enqueue()
                    }
        }

        return Result.success()
    }

    private fun getEventOps(myCalendarReqResult: List<CalendarLinkApiModel>): List<OneTimeWorkRequest> {
        val eventWorkRequests = mutableListOf<OneTimeWorkRequest>()

        // Links without a calendar id are skipped, so the returned list can be shorter than the
        // response.
        myCalendarReqResult.forEach { calendarLinkApiModel ->
            calendarLinkApiModel.calendarId?.let { calendarId ->
                Timber.i("WORKEY: adding event-op for calendar:$calendarId")
                EventListOperation.Builder()
                // Truncates the current time to midnight in the DateTime's zone, so a run at 15:40
                // gives 00:00 of that day. That value is then formatted as an ISO-8601 UTC string.
                val startFromDate = toDateTime(System.currentTimeMillis())
                        .withTimeAtStartOfDay()
                val startFromDateUTC = toISO8601UTC(startFromDate)

                // Each event request carries only its calendar id and that start date.
                val dataJustOne = Data.Builder()
                        .putString("key_calendar_id", calendarId)
                        .putString("key_date", startFromDateUTC)
                        .build()
                val eventOneTimeWorkRequest = OneTimeWorkRequest
                        .Builder(EventsListAfterWorker::class.java)
                        .setInputData(dataJustOne)
                        .build()

                eventWorkRequests.add(eventOneTimeWorkRequest)
            }
        }
        return eventWorkRequests
    }

    companion object {

        const val MY_CALS_WORKER_GROUP_ID = "MY_CALENDARS_SYNC_WORKER"
        const val EVENT_WORKER_GROUP_ID = "EVENTS_SYNC_WORKER"

        /**
         * Defaults to KEEP, so calling this while a sync is queued or running adds nothing.
         * Passing REPLACE cancels that run and starts a new one.
         */
        fun enqueue(existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
            Timber.i("WORKEY: syncMyCalendars")

            WorkManager.getInstance().enqueueUniqueWork(
                    MY_CALS_WORKER_GROUP_ID,
                    existingWorkPolicy,
                    OneTimeWorkRequest.from(MyCalendarsSyncWorker::class.java))
        }
    }
}
