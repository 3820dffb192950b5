/*
 * Passes a user id straight to the user repository and returns that other user's profile API model
 * unchanged.
 */
package com.calravex.calravex.profile.others

import com.calravex.calravex.user.IUserRepository
import com.calravex.calravex.user.model.api.OtherUserProfileApiModel

class GetUserProfileUseCase(
        private val userRepository: IUserRepository
) {

    suspend fun execute(userId: String): OtherUserProfileApiModel {
        return userRepository.getOtherUserProfile(userId)
    }

}
