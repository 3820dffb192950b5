package com.calravex.calravex.profile.own

import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.user.IUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncMyProfileUseCase(
    private val userRepository: IUserRepository,
    private val getUserIDUseCase: GetMemoryUserIdUseCase
) {

    /**
     * Fetches the currently logged-in user's profile and stores it
     * through [IUserRepository.updateUserProfile]. Does nothing if
     * no user id is available.
     */
    suspend fun execute() = withContext(Dispatchers.IO) {
        // With no id in memory, nothing is fetched or stored.
        val userId = getUserIDUseCase.execute() ?: return@withContext

        // If this fetch throws, the update is skipped and the exception reaches the caller.
        val user = userRepository.getMyProfile(userId)
        userRepository.updateUserProfile(user)
    }
}
