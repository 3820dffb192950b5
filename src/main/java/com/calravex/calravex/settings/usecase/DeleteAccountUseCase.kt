/*
 * Deletes the signed-in account. It reads the user id, throwing NoUserIDThrowable if there is
 * none. It then unregisters from notifications, awaits the delete request and logs out, passing
 * whether the response succeeded. Any failure is logged and rethrown to the caller.
 */
package com.calravex.calravex.settings.usecase

import com.calravex.calravex.user.IUserRepository
import timber.log.Timber

class DeleteAccountUseCase(private val userRepository: IUserRepository) {

    suspend fun execute() {
        try {

            val userId = userRepository.getUserID() ?: throw NoUserIDThrowable()

            // Step 1 : unregister from notifications endpoint
            userRepository.unregisterFromNotifications()

            // Step 2 : delete the account using the endpoint
            val response = userRepository.deleteAccountAsync(userId).await()

            userRepository.logout(response.isSuccessful)

        } catch (throwable: Throwable) {
            Timber.d("Failed to delete account! ${throwable.message}")
            throw throwable
        }
    }
}
