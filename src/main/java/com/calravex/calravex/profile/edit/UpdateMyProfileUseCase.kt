package com.calravex.calravex.profile.edit

import com.calravex.calravex.user.IUserRepository
import com.calravex.calravex.user.auth.model.api.Profile

class UpdateMyProfileUseCase(private val userRepository: IUserRepository) {

    /**
     * Sends the edited profile; the repository stores the profile the server returns.
     */
    suspend fun execute(profile: Profile) {
        // Only reachable while signed in, like the other own-profile use cases.
        val userId = userRepository.getUserID()!!
        userRepository.putAccountSettings(userId, profile)
    }
}
