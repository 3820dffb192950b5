/*
 * Request body for the registration check, holding only the email to test.
 */
package com.calravex.calravex.user.auth.model.api

import com.google.gson.annotations.SerializedName

data class CheckRegistrationRequest(
    @SerializedName("email") val email: String
)
