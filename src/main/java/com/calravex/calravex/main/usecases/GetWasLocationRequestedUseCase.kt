package com.calravex.calravex.main.usecases

import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.user.UserRepository

import kotlin.Unit

/**
 * Reports whether location was already requested; the Unit parameter means no input.
 */
class GetWasLocationRequestedUseCase(private val userRepository: UserRepository) : UseCase<Unit, Boolean> {
    override suspend fun onExecute(parameter: Unit): Boolean {
        return userRepository.getWasLocationRequested()
    }
}
