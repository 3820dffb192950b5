/*
 * Turns a Facebook provider result into a social login, passing the token and userId options to
 * SocialLoginUseCase.
 */
package com.calravex.calravex.user.auth.usecases

import com.calravex.calravex.auth.providers.ProviderResult
import com.calravex.calravex.common.data.resource.Status

class FacebookLoginUseCase(private val socialLoginUseCase: SocialLoginUseCase) {

    /**
     * A cancelled provider (null result) logs nobody in.
     */
    suspend fun execute(result: ProviderResult?): SocialLoginUseCaseOutput {
        result ?: return SocialLoginUseCaseOutput(Status.ERROR, false, null)
        // A missing key is passed on as null.
        return socialLoginUseCase.execute(result.options["token"], "facebook", result.options["userId"])
    }
}
