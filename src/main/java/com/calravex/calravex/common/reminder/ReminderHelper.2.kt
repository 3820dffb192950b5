package com.calravex.calravex.common.reminder

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.calravex.calravex.R

/**
 * Unique work under REMINDER_SCHEDULER_WORK_ID; with the default KEEP, a request is ignored while
 * a scheduler run is already pending.
 */
fun enqueueReminderScheduler(policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
    val reminderSchedulerWork = OneTimeWorkRequest.Builder(ReminderScheduler::class.java).build()
    WorkManager.getInstance().beginUniqueWork(ReminderScheduler.REMINDER_SCHEDULER_WORK_ID, policy, reminderSchedulerWork).enqueue()
}


fun NotificationCompat.Builder.buildDefaultNotification(notificationId: Int, title: String, text: String, intentClass: Class<*>): Notification? {
    val intent = Intent(mContext, intentClass)
    setContentIntent(
        PendingIntent.getActivity(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    )
    setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(true)
        .setDefaults(Notification.DEFAULT_ALL)
        .setSmallIcon(R.drawable.ic_notification)
        .priority = NotificationCompat.PRIORITY_MAX
    return build()
}
