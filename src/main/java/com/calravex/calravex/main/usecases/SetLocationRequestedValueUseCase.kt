package com.calravex.calravex.main.usecases

import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.user.UserRepository

import kotlin.Unit

/**
 * Stores whether location was requested; GetWasLocationRequestedUseCase reads the same repository
 * value back.
 */
class SetLocationRequestedValueUseCase(private val userRepository : UserRepository) : UseCase<Boolean, Unit> {
    override suspend fun onExecute(parameter: Boolean) {
        return userRepository.setWasLocationRequested(parameter)
    }
}
