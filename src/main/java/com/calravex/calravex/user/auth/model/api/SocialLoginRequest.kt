package com.calravex.calravex.user.auth.model.api

import com.google.gson.annotations.SerializedName

/**
 * socialProvider is "facebook" or "google"; accessToken is the provider's token or access code.
 */
data class SocialLoginRequest(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("socialProvider") val socialProvider: String,
    @SerializedName("socialId") val socialId: String?,
    @SerializedName("uuid") val uuid: String?
)
