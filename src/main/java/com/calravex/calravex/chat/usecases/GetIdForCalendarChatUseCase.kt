/*
 * Looks up the chat conversation for a calendar through the repository and returns only its
 * conversation id string.
 */
package com.calravex.calravex.chat.usecases

import com.calravex.calravex.chat.IChatRepository

class GetIdForCalendarChatUseCase(private val chatRepository: IChatRepository) {
    suspend fun execute(calendarId: String): String {
        val chatIdDTO = chatRepository.getConversationId(calendarId)
        return chatIdDTO.conversationId
    }
}
