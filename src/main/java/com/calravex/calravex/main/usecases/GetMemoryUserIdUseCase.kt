package com.calravex.calravex.main.usecases

import com.calravex.calravex.user.IUserRepository

/**
 * The signed-in user's id as held in memory, without a lookup; null when signed out.
 */
class GetMemoryUserIdUseCase(private val userRepository: IUserRepository) {
    fun execute(): String? = userRepository.getUserID()
}
