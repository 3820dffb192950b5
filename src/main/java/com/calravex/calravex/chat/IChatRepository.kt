/*
 * Declares the chat operations: registering a device token for notifications and resolving a
 * conversation.
 */
package com.calravex.calravex.chat

import com.calravex.calravex.chat.data.model.CalendarConversation
import okhttp3.ResponseBody

interface IChatRepository {
    suspend fun registerDeviceForNotifications(fcmToken: String) : ResponseBody
    suspend fun getConversationId(calendarId: String) : CalendarConversation
    /**
     * This overload looks up the conversation by user ids instead of a calendar id.
     */
    suspend fun getConversationId(users: List<String>) : CalendarConversation
}
