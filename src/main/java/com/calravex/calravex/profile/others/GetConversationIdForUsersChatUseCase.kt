/*
 * Looks up, through the chat repository, the conversation for a one-member list holding the given
 * user, returning its id.
 */
package com.calravex.calravex.profile.others

import com.calravex.calravex.chat.IChatRepository

class GetConversationIdForUsersChatUseCase(
    private val chatRepository: IChatRepository
) {

    suspend fun execute(userId: String): String {

        return chatRepository.getConversationId(listOf(userId))
                .conversationId

    }

}
