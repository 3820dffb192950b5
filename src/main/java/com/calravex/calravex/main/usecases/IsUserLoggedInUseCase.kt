package com.calravex.calravex.main.usecases

import com.calravex.calravex.user.IUserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsUserLoggedInUseCase(private val userRepository : IUserRepository) {
    suspend fun execute(): Boolean {

        // The session read runs on Dispatchers.IO so main-thread callers are not blocked.
        return withContext(Dispatchers.IO) {
            userRepository.getSession() != null
        }
    }
}
