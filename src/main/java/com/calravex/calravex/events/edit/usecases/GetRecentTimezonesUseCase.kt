package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.user.IUserRepository

class GetRecentTimezonesUseCase(private val userRepository: IUserRepository, private val getCurrentUserIdUseCase: GetMemoryUserIdUseCase) {
    suspend fun execute() : List<String> {
        // Without a current user id no lookup is made and an empty list is returned.
        val userId = getCurrentUserIdUseCase.execute() ?: return emptyList();
        return userRepository.getRecentTimezones(userId).recentTimezones?.mapNotNull {
            // Null entries are left out: an empty id is no zone, and the screen's zone lookup would fail on it.
            it?.name
        } ?: emptyList()
    }
}
