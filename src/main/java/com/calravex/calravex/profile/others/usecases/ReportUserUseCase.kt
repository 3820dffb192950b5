package com.calravex.calravex.profile.others.usecases

import com.calravex.calravex.user.IUserRepository

/**
 * Passes the id and reason to the repository unchanged, with no checks here.
 */
class ReportUserUseCase(
    private val userRepository: IUserRepository
) {

    /**
     * Reports the given user by providing the [userId] and specified [reason].
     */
    suspend fun execute(
        userId: String,
        reason: String
    ) = userRepository.reportUser(userId, reason)
}
