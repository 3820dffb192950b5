/*
 * Runs a two-stage event sync through WorkManager. The companion enqueue schedules this worker
 * under one app-wide unique name. When the worker runs, doWork builds a before request and an
 * after request for the calendar and enqueues them as a chain whose name is unique per calendar.
 * Both requests carry the calendar id, the forced flag and the start of the current day in UTC as
 * the date. The input keys are plain strings that must match across enqueue, doWork and the
 * event-list workers.
 */
package com.calravex.calravex.events

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toISO8601UTC
import timber.log.Timber

class ForcedEventsSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        const val FORCED_EVENT_SYNC_WORKER_GROUP_ID = "FORCED_EVENTS_SYNC_WORKER"

        /**
         * With the default KEEP policy, a call made while a forced sync is still pending or
         * running is ignored; a null calendarId only logs and schedules nothing.
         */
        fun enqueue(calendarId: String?, forced: Boolean, policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
            Timber.i("WORKEY ForcedEventsSyncWorker: being enqueued")
            if(calendarId != null) {
                val data = Data.Builder()
                        .putString("key_calendar_id", calendarId)
                        .putBoolean("key_forced_op", forced)
                        .build()


                val forcedEventSyncRequest = OneTimeWorkRequest.Builder(ForcedEventsSyncWorker::class.java)
                        .setInputData(data)
                        .build()
                WorkManager.getInstance()
                        .enqueueUniqueWork(
                                FORCED_EVENT_SYNC_WORKER_GROUP_ID,
                                policy,
                                forcedEventSyncRequest)
            } else {
                Timber.i("WORKEY ForcedEventsSyncWorker: calendarId == null")
            }
        }
    }

    val sessionManager = SessionManager.getInstance(applicationContext as Application)

    override suspend fun doWork(): Result {
        Timber.i("WORKEY ForcedEventsSyncWorker: - >doWork")
        // A missing calendar id fails the work; otherwise success is returned once the chain is
        // enqueued, without waiting for the event-list workers to finish.
        inputData.getString("key_calendar_id")?.let { calendarId ->
            val forced = inputData.getBoolean("key_forced_op", false)
            val eventOps = getEventOps(calendarId, forced)

            if(eventOps.isNotEmpty()) {
                // Passing a list to beginUniqueWork makes both requests the first step of the
                // chain, so they can run in parallel; with KEEP, if a chain under this calendar's
                // name is still unfinished, the new one is dropped.
                val workChain = WorkManager.getInstance()
                        .beginUniqueWork(
                                "${FORCED_EVENT_SYNC_WORKER_GROUP_ID}_${calendarId}",
                                ExistingWorkPolicy.KEEP,
                                eventOps
                        )
                Timber.i("WORKEY ForcedEventsSyncWorker: enqueing events_sync")
                workChain.enqueue()
            }

            return Result.success()
        } ?: run {
            return Result.failure()
        }
    }

    private fun getEventOps(calendarId: String, forced: Boolean = false): List<OneTimeWorkRequest> {
        Timber.i("WORKEY ForcedEventsSyncWorker: adding event-op for calendar:${calendarId}")
        // The date is the start of the current day converted to UTC, so every run on the same day
        // uses the same split point.
        val dataBefore = Data.Builder()
                .putString("key_calendar_id", calendarId)
                .putString("key_date", System.currentTimeMillis()
                        .toDateTime()
                        .withTimeAtStartOfDay()
                        .toISO8601UTC())
                .putBoolean("key_forced_op", forced)
                .build()

        val betweenWorker = OneTimeWorkRequest.Builder(EventsListBeforeWorker::class.java)
                .setInputData(dataBefore)
                .build()

        val dataAfter = Data.Builder()
                .putString("key_calendar_id", calendarId)
                .putString("key_date", System.currentTimeMillis()
                        .toDateTime()
                        .withTimeAtStartOfDay()
                        .toISO8601UTC())
                .putBoolean("key_forced_op", forced)
                .build()

        val afterWorker = OneTimeWorkRequest.Builder(EventsListAfterWorker::class.java)
                .setInputData(dataAfter)
                .build()

        // Both requests belong to the same first step of the chain, so their order here does not
        // sequence them.
        val ops = mutableListOf<OneTimeWorkRequest>()
        ops.add(betweenWorker)
        ops.add(afterWorker)
        Timber.i("WORKEY ForcedEventsSyncWorker: getEventOps results: $ops")
        return ops
    }
}
