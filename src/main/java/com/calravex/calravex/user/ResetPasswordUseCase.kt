/*
 * Rejects a null or blank email, then requests a password reset; the returned Response is not
 * inspected.
 */
package com.calravex.calravex.user

import com.calravex.calravex.common.usecases.UseCase

class ResetPasswordUseCase(val userRepository: UserRepository) : UseCase<String?, Unit> {

    override suspend fun onExecute(parameter: String?) {
        if (parameter.isNullOrBlank()) {
            throw EmailIsMandatory()
        }

        userRepository.postResetPassword(parameter)
    }
}
