/*
 * Builds a LiveData that looks up the in-memory user id on the IO dispatcher and then relays that
 * user's observable from the repository.
 */
package com.calravex.calravex.profile.own

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.user.IUserRepository
import com.calravex.calravex.user.model.User
import kotlinx.coroutines.Dispatchers

class GetMyProfileObservableUseCase(
    private val userRepository: IUserRepository,
    private val getUserIDUseCase: GetMemoryUserIdUseCase
) {

    /**
     * Retrieves the most up-to-date user profile as an observable.
     */
    fun execute(): LiveData<User> = liveData(Dispatchers.IO) {
        // With no id the block returns without emitting, so observers get no value at all.
        val userId = getUserIDUseCase.execute() ?: return@liveData

        val source = userRepository.getUserObservable(userId)
        // emitSource forwards every later change from the source, not just its first value.
        emitSource(source)
    }
}
