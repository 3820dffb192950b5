/*
 * Turns the large text toggle into a font size setting and sends it as the current user's account
 * settings.
 */
package com.calravex.calravex.profile.settings

import com.calravex.calravex.user.UserRepository
import com.calravex.calravex.user.auth.model.api.AccountSettings
import com.calravex.calravex.user.model.User

class UpdateLargeTextSettingsUseCase(private val userRepository: UserRepository) {

    suspend fun execute(enabled : Boolean) = with(userRepository) {
        // A null user ID throws NullPointerException here, so nothing is sent.
        val userId = getUserID()!!
        // font size 2 is large text, 1 is normal
        val settings = User.Settings(
            fontSize = if (enabled) 2 else 1
        )
        putAccountSettings(userId, AccountSettings(settings))
    }

}
