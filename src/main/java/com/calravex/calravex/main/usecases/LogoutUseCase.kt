package com.calravex.calravex.main.usecases

import com.calravex.calravex.user.UserRepository

import kotlin.Unit

class LogoutUseCase(private val userRepository : UserRepository) {
    suspend fun execute(postRemoveLambda: (() -> Unit)?) {
        // Notification unregistration runs first, then a local logout without the remote logout
        // call.
        userRepository.unregisterFromNotifications()
        userRepository.logout(callRemoteLogout = false, postRemoveLambda)
    }

}
