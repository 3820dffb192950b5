/*
 * Passes the old and new password to the user repository's changePassword, suspending until that
 * call returns.
 */
package com.calravex.calravex.profile.password.usecases

import com.calravex.calravex.user.IUserRepository

class ChangePasswordUseCase(private val userRepository: IUserRepository) {
    suspend fun execute(oldPassword: String, newPassword : String) {
        userRepository.changePassword(
            oldPassword = oldPassword,
            newPassword = newPassword
        )
    }
}
