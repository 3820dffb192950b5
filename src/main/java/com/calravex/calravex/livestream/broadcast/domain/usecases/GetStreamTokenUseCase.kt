/*
 * Asks the repository for an event's stream token; a null result passes straight through to the
 * caller.
 */
package com.calravex.calravex.livestream.broadcast.domain.usecases

import com.calravex.calravex.livestream.broadcast.data.StreamRepository

class GetStreamTokenUseCase(private val streamRepo: StreamRepository) {

    suspend fun execute(eventId: String): String? {

        return streamRepo.getStreamToken(eventId)
    }
}
