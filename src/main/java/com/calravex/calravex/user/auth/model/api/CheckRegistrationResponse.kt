package com.calravex.calravex.user.auth.model.api

import com.google.gson.annotations.SerializedName

/**
 * canRegister is false when an account already uses the email.
 */
data class CheckRegistrationResponse(
    @SerializedName("canRegister") val canRegister: Boolean
)
