package com.calravex.calravex.user.auth.usecases

import com.calravex.calravex.auth.providers.ProviderResult
import com.calravex.calravex.common.data.resource.Status

class GoogleLoginUseCase(private val socialLoginUseCase: SocialLoginUseCase) {

    /**
     * Google hands over a server auth code, which the API exchanges itself.
     */
    suspend fun execute(result: ProviderResult?): SocialLoginUseCaseOutput {
        result ?: return SocialLoginUseCaseOutput(Status.ERROR, false, null)
        return socialLoginUseCase.execute(result.options["accessCode"], "google", null)
    }
}
