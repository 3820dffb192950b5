package com.calravex.calravex.main.usecases

import com.calravex.calravex.activity.isActivityNotification
import com.calravex.calravex.activity.isCalendarNotification
import com.calravex.calravex.activity.isEventNotification
import com.calravex.calravex.activity.isLiveStreamStartedNotification
import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.main.data.model.ActivityNotificationIntentData
import com.calravex.calravex.main.data.model.CalendarNotificationIntentData
import com.calravex.calravex.main.data.model.ChatNotificationIntentData
import com.calravex.calravex.main.data.model.EventNotificationIntentData
import com.calravex.calravex.main.data.model.LiveStreamStartedNotificationIntentData
import com.calravex.calravex.main.data.model.MainNotificationIntentData
import com.calravex.calravex.main.data.model.NotificationIntentData
import com.calravex.calravex.main.data.model.TicketNotificationIntentData

import kotlin.Pair

/**
 * Builds the intent data for a push notification from its raw fields; any missing field is passed
 * on as null.
 */
class GetNotificationDataUseCase(private val getCorrectCalendarIdUseCase: IGetCorrectCalendarIdUseCase) :
    UseCase<Map<String, String>, NotificationIntentData> {
    override suspend fun onExecute(notificationFields: Map<String, String>): NotificationIntentData {
        val title = notificationFields["title"]
        val body = notificationFields["body"]
        val type =  notificationFields["type"]

        // The "type" key is checked first and matched case-sensitively ("Chat", "ticket"); any
        // other value falls through to the notificationType checks.
        if(type != null){
            when(type){
                "Chat" -> {
                    return  ChatNotificationIntentData(
                        title,
                        body,
                        type,
                        notificationFields["conversationId"]
                    )
                }
                "ticket" ->{
                    // Pair order is (calendarId, eventId); the resolved id may be null.
                    val calendarId = getCorrectCalendarIdUseCase.execute(Pair(notificationFields["calendarId"], notificationFields["eventId"]))

                    return TicketNotificationIntentData(
                        title,
                        body,
                        type,
                        notificationFields["eventId"],
                        calendarId
                    )
                }
            }
        }

        val notificationType = notificationFields["notificationType"]
        // Predicates are tried in order and the first match wins; notificationType may be null
        // here.
        when {
            isCalendarNotification(notificationType) -> {
                return CalendarNotificationIntentData(
                    title,
                    body,
                    notificationType,
                    notificationFields["calendarId"]

                )
            }
            isEventNotification(notificationType) -> {
                //TODO refactor duplicated calendarId retrieval
                val calendarId = getCorrectCalendarIdUseCase.execute(Pair(notificationFields["calendarId"], notificationFields["eventId"]))

                return EventNotificationIntentData(
                    title,
                    body,
                    notificationType,
                    notificationFields["eventId"],
                    calendarId
                )
            }
            isActivityNotification(notificationType) ->{
                return ActivityNotificationIntentData(title, body, notificationType)
            }

            isLiveStreamStartedNotification(notificationType) ->{
                //TODO refactor duplicated calendarId retrieval
                val calendarId = getCorrectCalendarIdUseCase.execute(Pair(notificationFields["calendarId"], notificationFields["eventId"]))
                val payloadJson = notificationFields["payload"]
                // Gson returns null for a null payload string, hence the safe calls below.
                val payload = gson.fromJson(payloadJson,FireBaseNotificationPayload::class.java)
                // Only the first stream's initiator is used.
                val initiatorId =  payload?.livestreams?.streams?.firstOrNull()?.initiator?.uid

                return LiveStreamStartedNotificationIntentData(
                    title,
                    body,
                    notificationType,
                    notificationFields["eventId"],
                    calendarId,
                    initiatorId
                )
            }


            else -> {
                // Any unrecognised or missing notificationType falls back to the generic main
                // intent data.
                return MainNotificationIntentData(
                    title,
                    body,
                    notificationType
                )
            }
        }
    }


}
