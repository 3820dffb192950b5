/*
 * Body of changePassword, sending the current password together with its replacement.
 */
package com.calravex.calravex.user.model.api

import com.google.gson.annotations.SerializedName

data class PasswordChangeApiModel(
    @SerializedName("oldPassword") val oldPassword: String,
    @SerializedName("newPassword") val newPassword: String
)
