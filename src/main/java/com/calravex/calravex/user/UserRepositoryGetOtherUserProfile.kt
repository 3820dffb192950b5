package com.calravex.calravex.user

import com.calravex.calravex.common.dependencies.getUserApi

suspend fun getOtherUserProfile(userId: String): Any {
    val response = getUserApi().getUserProfile(userId)

    if (!response.isSuccessful) {
        // A 400 is read as a deleted account. Every other failure is generic.
        if (response.code() == 400) {
            throw AccountDeletedError()
        }
        throw GetUserProfileError()
    }

    val body = response.body()
    if (body != null) {
        return body
    }
    throw NullPointerException()
}
