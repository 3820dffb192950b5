package com.calravex.calravex.main.service

import android.app.PendingIntent
import androidx.core.app.NotificationManagerCompat
import com.calravex.calravex.R
import com.calravex.calravex.activity.DATA_KEY_IS_SILENT_FIELD
import com.calravex.calravex.common.dependencies.getCalendarRepository
import com.calravex.calravex.common.reminder.ReminderHelper
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.data.NotificationIntentDataMapper
import com.calravex.calravex.main.usecases.GetCorrectCalendarIdUseCase
import com.calravex.calravex.main.usecases.GetNotificationDataUseCase
import com.calravex.calravex.main.usecases.SyncCalendarUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/**
 * Receives the app's pushes (Firebase Cloud Messaging calls onMessageReceived on a worker thread):
 * each one is posted as a notification with the push's title and body, whose tap opens MainActivity
 * on the screen the push's data names. A push with the same data replaces its notification.
 * A silent push ("isSilent" "true") posts nothing and syncs the calendar its data names.
 */
class PushNotificationService : FirebaseMessagingService() {

    private val syncCalendarUseCase by lazy { SyncCalendarUseCase(application) }

    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data[DATA_KEY_IS_SILENT_FIELD] == "true") return runBlocking { syncCalendarUseCase.execute(message.data) }
        val data = runBlocking {
            GetNotificationDataUseCase(GetCorrectCalendarIdUseCase(getCalendarRepository())).execute(message.data)
        }
        val intent = NotificationIntentDataMapper.toIntent(this, MainActivity::class.java, data)
        val notificationId = message.data.hashCode()
        val notification = ReminderHelper(this).builder
            .setContentIntent(PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .build()
        NotificationManagerCompat.from(this).notify(notificationId, notification)
    }
}
