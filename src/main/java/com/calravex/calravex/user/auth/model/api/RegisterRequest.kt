/*
 * Body of the register call, including the terms flag that the register screen passes to the
 * repository as true.
 */
package com.calravex.calravex.user.auth.model.api

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("hasAcceptedTerms") val hasAcceptedTerms: Boolean
)
