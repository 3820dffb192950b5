/*
 * A broadcast receiver that turns the reminders string in the KEY_REMINDERS extra into
 * notifications. ReminderHelper parses the string, and each reminder becomes a notification
 * opening SplashActivity. enqueueReminderScheduler is then called once, even when nothing was
 * parsed.
 */
package com.calravex.calravex.common.reminder.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.calravex.calravex.common.reminder.ReminderHelper
import com.calravex.calravex.common.reminder.buildDefaultNotification
import com.calravex.calravex.common.reminder.enqueueReminderScheduler
import com.calravex.calravex.main.activities.SplashActivity

import timber.log.Timber

class NotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val helper = ReminderHelper(context)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // getStringExtra yields null when the extra is absent, and that null reaches
        // parseReminders unchanged.
        val remindersString = intent.getStringExtra(KEY_REMINDERS)
        val reminders = helper.parseReminders(remindersString)

        Timber.d("REMINDR: OnReceived Reminders:${reminders.contentDeepHashCode()} ")
        reminders.forEach {
            val notification =
                helper.builder.buildDefaultNotification(it.id, it.title, it.text, SplashActivity::class.java)
            Timber.d("REMINDR: showing notification:${it}.id")
            // Because the reminder id is the notification id, a repeated id replaces the earlier
            // notification instead of adding another.
            notificationManager.notify(it.id, notification)
        }
        Timber.d("REMINDR: enqueueing next notification \n \n")
        enqueueReminderScheduler()

    }

    companion object {
        var KEY_REMINDERS = "key_reminders"
    }
}
