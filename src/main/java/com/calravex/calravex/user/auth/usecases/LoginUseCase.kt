package com.calravex.calravex.user.auth.usecases

import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.user.UserRepository
import com.calravex.calravex.user.model.User
import com.calravex.calravex.user.utils.LoginException

data class LoginInput(val email: String, val password: String)

class LoginUseCase(private val userRepository: UserRepository) : UseCase<LoginInput, User> {

    /**
     * Every failure reaches the caller as a LoginException; one without an HTTP answer is Failed.
     */
    override suspend fun onExecute(parameter: LoginInput): User = try {
        userRepository.login(parameter.email, parameter.password)
    } catch (e: LoginException) {
        throw e
    } catch (e: Exception) {
        throw LoginException.Failed
    }
}
