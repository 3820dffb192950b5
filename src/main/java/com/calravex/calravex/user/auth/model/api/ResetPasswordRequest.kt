/*
 * Body of the password reset call, which names the account by a nullable email.
 */
package com.calravex.calravex.user.auth.model.api

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email") val email: String?
)
