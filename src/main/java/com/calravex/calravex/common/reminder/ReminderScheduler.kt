/*
 * A WorkManager worker that, on each run, has a ReminderHelper built from the application context
 * cancel the last reminder and then schedule the next one.
 */
package com.calravex.calravex.common.reminder

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class ReminderScheduler(context: Context, params: WorkerParameters) : Worker(context, params) {
    val helper: ReminderHelper

    /**
     * Reports success whenever both helper calls return without throwing, so WorkManager does not
     * retry this run.
     */
    override fun doWork(): Result {
        helper.cancelLastReminder()
        helper.scheduleNextReminder()
        return Result.success()
    }

    companion object {

        const val SHARED_PREF_KEY_REMINDER = "shared_pref_key_reminder"
        const val REMINDER_SCHEDULER_WORK_ID = "reminder_scheduler_work_id"
    }

    init {
        helper = ReminderHelper(applicationContext)
    }
}
