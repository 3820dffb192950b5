/*
 * Enqueues a pair of BEFORE and AFTER event-list operations for one calendar and keeps the
 * returned operations so their unique work can later be cancelled by id. Only the latest pair is
 * remembered: a second trigger overwrites both references, so operations from an earlier trigger
 * can no longer be cancelled through this class.
 */
package com.calravex.calravex.events

import androidx.work.WorkManager
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toISO8601UTC

/**
 * cancelLoadEvent cancels nothing before triggerEventListApiWorker has run.
 */
class EventsWorkerManager {
    private val workManager = WorkManager.getInstance()

    private var beforeOperation: EventListOperation? = null
    private var afterOperation: EventListOperation? = null

    fun triggerEventListApiWorker(calendarId: String) {
        // One timestamp is computed and passed to both operations so they split the event list at
        // the same instant.
        val date = System.currentTimeMillis().toDateTime().toISO8601UTC()

        beforeOperation = enqueueOperation(EventListOperation.OperationType.BEFORE, calendarId, date)
        afterOperation = enqueueOperation(EventListOperation.OperationType.AFTER, calendarId, date)
    }

    private fun enqueueOperation(operationType: EventListOperation.OperationType, calendarId: String, date: String): EventListOperation {
        val observableOperation = EventListOperation.Builder()
            .build(
                type        = operationType,
                calendarId  = calendarId,
                date        = date
            )
        observableOperation.continuation.enqueue()
        return observableOperation
    }

    fun cancelLoadEvent() {
        beforeOperation?.let {
            workManager.cancelUniqueWork(it.workId)
        }
        afterOperation?.let {
            workManager.cancelUniqueWork(it.workId)
        }
    }
}
