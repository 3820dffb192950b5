/*
 * Returns the recent timezone names of the current in-memory user, or an empty list when there is
 * no user or no list.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.user.IUserRepository

class GetRecentTimezonesUseCase(private val userRepository: IUserRepository, private val getCurrentUserIdUseCase: GetMemoryUserIdUseCase) {
    suspend fun execute() : List<String> {
        val userId = getCurrentUserIdUseCase.execute() ?: return emptyList();
        return userRepository.getRecentTimezones(userId).recentTimezones?.map {
            // A null entry becomes an empty string rather than being dropped.
            it?.name ?: ""
        } ?: emptyList()
    }
}
