package com.calravex.calravex.user

import com.calravex.calravex.common.dependencies.getUserApi
import com.calravex.calravex.user.model.User

/**
 * Get the profile information for this users account
 */
suspend fun getMyProfile(userId: String): User {
    val response = getUserApi().getAccount(userId)

    if (!response.isSuccessful) {
        throw Throwable()
    }

    val body = response.body()
    if (body != null) {
        return body
    }
    // A successful response with no body is also treated as a failure.
    throw NullPointerException()

}
