/*
 * Performs a social login on the IO dispatcher and sorts the outcome. Success yields the user; a
 * NotFound from the repository becomes a register redirect. Any other LoginException is rethrown,
 * and an unknown error becomes LoginException.Failed.
 */
package com.calravex.calravex.user.auth.usecases

import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.user.UserRepository
import com.calravex.calravex.user.model.User
import com.calravex.calravex.user.utils.LoginException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * redirect: the provider's account has no account here (HTTP 404), so the user must register.
 */
data class SocialLoginUseCaseOutput(val status: Status, val redirect: Boolean, val userResponse: User?)

class SocialLoginUseCase(private val userRepository: UserRepository) {

    suspend fun execute(accessToken: String?, socialProvider: String, socialId: String?): SocialLoginUseCaseOutput =
        withContext(Dispatchers.IO) {
            try {
                val user = userRepository.postSocialLogin(accessToken, socialProvider, socialId)
                SocialLoginUseCaseOutput(Status.SUCCESS, false, user)
            } catch (e: LoginException.NotFound) {
                SocialLoginUseCaseOutput(Status.SUCCESS, true, null)
            } catch (e: LoginException) {
                throw e
            } catch (e: Exception) {
                throw LoginException.Failed
            }
        }
}
