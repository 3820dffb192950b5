package com.calravex.calravex.main.usecases

import com.calravex.calravex.user.IUserRepository

class GetUserIdUseCase(private val userRepo: IUserRepository) {
    suspend fun execute() : String? {

        // Null when no session account is stored; callers must handle it.
        return userRepo.getSessionAccount()?.userId

    }
}
