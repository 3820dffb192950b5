/*
 * Schedules the next batch of reminder notifications as one exact alarm and can cancel that alarm
 * again. scheduleNextReminder turns the repository's next reminders into ReminderNotification
 * objects and arms an alarm at the earliest time. The alarm's broadcast carries the whole batch as
 * JSON, and the same JSON is saved in shared preferences. cancelLastReminder reads that JSON back
 * and rebuilds the PendingIntent with the same content-hash request code, so it must run before
 * scheduleNextReminder overwrites the saved list.
 */
package com.calravex.calravex.common.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.dependencies.reminderRepository
import com.calravex.calravex.common.reminder.model.ReminderNotification
import com.calravex.calravex.common.reminder.receiver.NotificationPublisher
import com.calravex.calravex.common.utils.fromIsoToMillis
import com.calravex.calravex.common.utils.toIntervalString
import com.calravex.calravex.events.model.db.Reminder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class ReminderHelper(ctx: Context): ContextWrapper(ctx) {

    companion object {
        /**
         * Used as the channel ID both when the channel is created and in builder, so the two
         * always match.
         */
        val NOTIFICATION_CHANNEL_NAME = "default"
        val NOTIFICATION_CHANNEL_TITLE = "Reminder"
    }

    val gson = Gson()

    private val manager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Runs on every construction, and re-creating an existing channel ID keeps the user's settings
     * for that channel.
     */
    init {
        // For Android Oreo and above, create a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_NAME,
                    NOTIFICATION_CHANNEL_TITLE,
                    NotificationManager.IMPORTANCE_HIGH)

            // Configure channel.
            channel.lightColor = Color.BLUE
            // Private visibility shows the notification on a secure lock screen but hides its
            // content.
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Returns null and sets no alarm when called with no reminders. Example: reminders at 1000 and
     * 500 ms give one alarm at 500, and its broadcast still holds both reminders.
     */
    fun scheduleReminder(vararg reminder: ReminderNotification): PendingIntent? = reminder.minByOrNull{it.millis}?.let { next ->
        val next = next.millis
        // Built from the full array, not only the earliest item, so the request code is the whole
        // batch's content hash.
        val alarmIntent = getPendingIntent(reminder)
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= 23) {
            // Use setExactAndAllowWhileIdle instead of setExact for executing the pending intent in doze mode
            Timber.d("REMINDR: setExactAndAllowWhileIdle():${reminder.contentDeepHashCode()} with pending intent: $alarmIntent")
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, alarmIntent)
        } else {
            Timber.d("REMINDR: setExact():${reminder.contentDeepHashCode()}")
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, next, alarmIntent)
        }
        alarmIntent
    }

    /**
     * The request code is the array's contentDeepHashCode, so an array whose elements hash the
     * same as a saved batch maps to the same broadcast. With the default FLAG_CANCEL_CURRENT, any
     * existing PendingIntent with that code is cancelled before the new one is created.
     */
    fun getPendingIntent(reminder: Array<out ReminderNotification>, pendingIntentFlag: Int = PendingIntent.FLAG_CANCEL_CURRENT): PendingIntent =
        PendingIntent.getBroadcast(applicationContext, reminder.contentDeepHashCode(), getNotificationsIntent(*reminder), pendingIntentFlag)

    private fun getNotificationsIntent(vararg reminder: ReminderNotification) =
        Intent(applicationContext, NotificationPublisher::class.java).apply {
            putExtra(NotificationPublisher.KEY_REMINDERS, reminderToJson(*reminder))
        }

    /**
     * A null json string, or one that Gson reads as null, gives an empty array.
     */
    fun parseReminders(json: String?): Array<ReminderNotification> {
        val type = object : TypeToken<Array<ReminderNotification>>() {}.type
        return gson.fromJson(json, type) ?: emptyArray()
    }

    fun reminderToJson(vararg reminder: ReminderNotification): String = gson.toJson(reminder)

    val builder: NotificationCompat.Builder get() {
        return NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_NAME)
    }

    fun scheduleNextReminder() {
        with(reminderRepository.getNextReminders().toTypedArray()) {
            // Reminders whose event is missing from the database drop out here.
            val notificationReminders = prepareReminderNotifications(this).toTypedArray()
            Timber.d("\n REMINDR: ReminderScheduler - schedule reminder: ${notificationReminders.contentDeepHashCode()}")

            scheduleReminder(*notificationReminders)

            // Stored under the key that cancelLastReminder reads. An empty batch is still stored,
            // as "[]", even though no alarm was set.
            val remindersToString = reminderToJson(*notificationReminders)
            Timber.d("REMINDR: ReminderScheduler - saving reminders: $remindersToString \n \n")

            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString(
                "shared_pref_key_reminder",
                remindersToString
            ).apply()
        }
    }

    private fun prepareReminderNotifications(nextReminders: Array<Reminder>): ArrayList<ReminderNotification> {
        val reminderNotifications: ArrayList<ReminderNotification> = arrayListOf()
        nextReminders.forEach { reminder ->
            val event = eventRepository.getDbEvent(reminder.eventId)
            event?.let {
                // Hashing the reminder ID keeps the notification ID the same for the same reminder
                // each time it is rebuilt.
                val notificationId = reminder.reminderId.hashCode()
                val title = this.applicationContext.getString(R.string.reminder_notification_title)
                // Integer division truncates: 900 s gives 15 minutes and 90 s gives 1.
                val text = this.applicationContext.getString(R.string.reminder_notification_text,
                    // fireInterval is in seconds (see EventRepository.getFireDate); the text takes minutes.
                    toIntervalString(reminder.fireInterval / 60, this.applicationContext.resources),
                    event.name
                )
                val dateTime = fromIsoToMillis(reminder.fireDate, 2000L)
                reminderNotifications.add(
                    ReminderNotification(notificationId, title, text, dateTime)
                )
            }
        }
        Timber.d("REMINDR: got next reminders: $reminderNotifications")
        return reminderNotifications
    }


    /**
     * Does nothing if no batch was ever saved. Parsing the saved JSON back into an array lets
     * getPendingIntent recompute the request code that was used when the alarm was set.
     */
    fun cancelLastReminder() {
        val recentRemindersString = PreferenceManager.getDefaultSharedPreferences(applicationContext).
            getString("shared_pref_key_reminder", null)

        recentRemindersString?.let {
            Timber.d("\n REMINDR: ReminderScheduler - trying to cancel the following list: $it")
            val reminderNotifications = parseReminders(it)
            val pendingIntent = getPendingIntent(reminderNotifications)
            Timber.d("REMINDR: ReminderScheduler - canceling reminder: " +
                "${reminderNotifications.contentDeepHashCode()} with pending intent: $pendingIntent \n")
            val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // AlarmManager matches on request code and target component, not on extras, so only
            // the hash-derived code has to agree.
            alarmManager.cancel(pendingIntent)
        }
    }
}

/**
 * Enqueues unique work under one ID. With the default KEEP policy, a pending run with that ID
 * stays in place and this request is dropped.
 */
fun enqueueReminderScheduler(policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
    val reminderSchedulerWork = OneTimeWorkRequest.Builder(ReminderScheduler::class.java).build()
    WorkManager.getInstance().beginUniqueWork(ReminderScheduler.REMINDER_SCHEDULER_WORK_ID, policy, reminderSchedulerWork).enqueue()
}


/**
 * Turns this builder into a high-priority, auto-cancelling notification that opens intentClass
 * when tapped, then builds it.
 */
fun NotificationCompat.Builder.buildDefaultNotification(notificationId: Int, title: String, text: String, intentClass: Class<*>): Notification? {
    val intent = Intent(mContext, intentClass)
    setContentIntent(
        PendingIntent.getActivity(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    )
    // PRIORITY_MAX matters below Oreo, while from Oreo on the channel's high importance applies
    // instead.
    setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(true)
        .setDefaults(Notification.DEFAULT_ALL)
        .setSmallIcon(R.drawable.ic_notification)
        .priority = NotificationCompat.PRIORITY_MAX
    return build()
}
