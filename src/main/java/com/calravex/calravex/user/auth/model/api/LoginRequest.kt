/*
 * Credentials body for password login, sent under the email and password keys.
 */
package com.calravex.calravex.user.auth.model.api

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
