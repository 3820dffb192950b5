package com.calravex.calravex.main.usecases

import com.calravex.calravex.BuildConfig
import com.calravex.calravex.user.IUserRepository

class GetBannerUrlUseCase(private val userRepo:IUserRepository){
    /**
     * Builds the banner creation URL for the current user's token.
     */
    fun execute(): String {
        val token = userRepo.getUserToken()

        // A null token is interpolated as the literal text "null" here.
        return "${BuildConfig.onboarding_tickets_url}$token"
    }
}
