package com.calravex.calravex.profile.own

import com.calravex.calravex.user.IUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPrimaryEmailConfirmedUseCase(
    private val userRepository: IUserRepository
) {

    /**
     * Finds the primary email of the current session's user and
     * returns whether it has been confirmed; false if there is
     * no primary email or its confirmation state is unknown.
     */
    suspend fun execute(): Boolean = withContext(Dispatchers.IO) {
        // Requires a session; with none, !! throws NullPointerException instead of returning
        // false.
        val session = userRepository.getSession()!!
        val user = userRepository.getUser(session.userId)

        // Only an explicit true counts as primary; the first match wins.
        val primaryEmail = user.emails?.find { it.isPrimary == true }
        return@withContext primaryEmail?.isConfirmed ?: false
    }
}
