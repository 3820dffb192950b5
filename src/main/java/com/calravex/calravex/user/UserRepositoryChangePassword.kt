package com.calravex.calravex.user

import com.calravex.calravex.common.dependencies.getUserApi
import com.calravex.calravex.user.model.api.PasswordChangeApiModel

suspend fun changePassword(oldPassword: String, newPassword: String) {
    val response = getUserApi().changePassword(
        PasswordChangeApiModel(
            oldPassword = oldPassword,
            newPassword = newPassword
        )
    )
    if(!response.isSuccessful) {
        // 400 is matched before the 401..499 range, so it maps to the invalid error. Any other
        // failing code, including ones below 400, counts as a server error.
        when (response.code()) {
            400 -> {
                throw ChangePasswordInvalidError()
            }
            in 401..499 -> {
                throw ChangePasswordClientError()
            }
            else -> {
                throw ChangePasswordServerError()
            }
        }
    }
}
