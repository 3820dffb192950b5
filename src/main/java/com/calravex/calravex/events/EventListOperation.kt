/*
 * Wraps a WorkManager unique-work continuation that runs one events-list worker for a calendar and
 * date, and exposes the status of that work as LiveData. The builder picks the worker class from
 * the operation type, puts the calendar id and date into its input data and begins unique work
 * named by the type value plus the calendar id. The continuation is returned without being
 * enqueued, so the caller must enqueue it before any work runs. The init block observes the same
 * unique name.
 */
package com.calravex.calravex.events

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager

class EventListOperation private constructor(val continuation: WorkContinuation, val workId: String) {

    /**
     * The value serves both as the unique-work name prefix and as the string that build dispatches
     * on.
     */
    enum class OperationType(val value: String) {
        BEFORE(EVENTS_LIST_BEFORE_WORK_NAME), AFTER(EVENTS_LIST_AFTER_WORK_NAME)
    }

    class Builder {
        /**
         * Creates a one-time request for worker T; the forced flag is written to the input data
         * only when it is non-null, so otherwise the key is absent.
         */
        private inline fun <reified T : CoroutineWorker> buildReq(
            calendarId: String,
            date: String,
            forced: Boolean? = null
        ): OneTimeWorkRequest {
            val data =
                Data.Builder()
                    .putString(KEY_CALENDAR_ID, calendarId)
                    .putString(KEY_DATE, date)
            forced?.let { data.putBoolean(KEY_FORCED_OP, forced) }

            return OneTimeWorkRequest.Builder(T::class.java)
                .setInputData(data.build())
                .build()
        }

        fun build(type: OperationType, calendarId: String, date: String): EventListOperation {

            // Unique work name: one running list operation per type and calendar
            val workId = type.value + calendarId

            // The else branch cannot be reached with the two current entries, but throws if an
            // entry is given a value that matches neither constant.
            when (type.value) {
                EVENTS_LIST_BEFORE_WORK_NAME -> {
                    val data = Data.Builder()
                        .putString(KEY_CALENDAR_ID, calendarId)
                        .putString(KEY_DATE, date)
                        .build()

                    val worker = OneTimeWorkRequest.Builder(EventsListBeforeWorker::class.java)
                        .setInputData(data)
                        .build()
                    // For AFTER and calendar id c1 the unique name is events_list_after_workc1;
                    // once enqueued, REPLACE cancels unfinished work under that name.
                    val continuation = WorkManager.getInstance()
                        .beginUniqueWork(workId, ExistingWorkPolicy.REPLACE, worker)

                    return EventListOperation(continuation, workId)
                }
                EVENTS_LIST_AFTER_WORK_NAME -> {
                    val data = Data.Builder()
                        .putString(KEY_CALENDAR_ID, calendarId)
                        .putString(KEY_DATE, date)
                        .build()


                    val worker = OneTimeWorkRequest.Builder(EventsListAfterWorker::class.java)
                        .setInputData(data)
                        .build()
                    val continuation = WorkManager.getInstance()
                        .beginUniqueWork(workId, ExistingWorkPolicy.REPLACE, worker)

                    return EventListOperation(continuation, workId)

                }
                else -> {
                    throw IllegalStateException(
                        "unknown work id/name "
                    )
                }
            }
        }


        /**
         * The lint check is suppressed because the continuation is returned for the caller to
         * enqueue.
         */
        @SuppressLint("EnqueueWork")
        private inline fun <reified T : CoroutineWorker> createOperation(
            operationId: String,
            calendarId: String,
            date: String
        ): EventListOperation {
            val request = buildReq<T>(calendarId, date)

            val workContinuation = WorkManager.getInstance()
                .beginUniqueWork(operationId, ExistingWorkPolicy.REPLACE, request)


            return EventListOperation(workContinuation, operationId)
        }
    }

    val workerStatus: LiveData<List<WorkInfo>>

    init {
        // Observes work by unique name rather than by request id, so the status follows whichever
        // request last replaced the name.
        workerStatus = WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData(workId)
    }
}
