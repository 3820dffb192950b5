/*
 * Implements IChatRepository by calling the chat and notification APIs on the IO dispatcher. Each
 * conversation lookup reads the user's token from UserRepository and passes it as the
 * authorization value. Device registration sends no token. Two overloads resolve a conversation:
 * one from a calendar id, the other from a list of user ids wrapped in a request body.
 */
package com.calravex.calravex.chat

import com.calravex.calravex.chat.api.ChatApiService
import com.calravex.calravex.chat.api.ChatNotificationsApiService
import com.calravex.calravex.chat.api.RegisterChatDeviceBody
import com.calravex.calravex.chat.data.model.CalendarConversation
import com.calravex.calravex.chat.data.model.UsersConversationApiModel
import com.calravex.calravex.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class ChatRepository(
    private val userRepository: UserRepository,
    private val chatApi: ChatApiService,
    private val notificationsApi: ChatNotificationsApiService
) : IChatRepository {

    override suspend fun registerDeviceForNotifications(fcmToken: String): ResponseBody {
        // Switching to Dispatchers.IO keeps the network call off the caller's thread.
        return withContext(Dispatchers.IO) {
            val body = RegisterChatDeviceBody(fcmToken = fcmToken)

            notificationsApi.postRegisterChatDeviceAsync(body)
        }
    }

    override suspend fun getConversationId(calendarId: String): CalendarConversation {
        return withContext(Dispatchers.IO) {
            // With no stored token, an empty string is sent and the call is not stopped here.
            val userToken = userRepository.getUserToken() ?: ""

            chatApi.getConversationId(
                authorization = userToken,
                calendar = calendarId
            )
        }
    }

    override suspend fun getConversationId(users: List<String>): CalendarConversation {
        return withContext(Dispatchers.IO) {
            val userToken = userRepository.getUserToken() ?: ""
            val model = UsersConversationApiModel(
                users = users
            )

            chatApi.getConversationId(
                authorization = userToken,
                body = model
            )
        }
    }
}
