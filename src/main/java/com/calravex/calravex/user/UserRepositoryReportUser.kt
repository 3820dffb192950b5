package com.calravex.calravex.user

import com.calravex.calravex.common.dependencies.getUserApi
import com.calravex.calravex.user.model.api.ReportUserApiModel

suspend fun reportUser(userId: String, reason: String) {
    val response = getUserApi().reportUser(userId, ReportUserApiModel(reason))

    if (!response.isSuccessful) {
        when (response.code()) {
            // 429 is read as the user having already reported this account. All other failures are
            // generic.
            429 -> {
                throw ReportAlreadySubmittedError()
            }
            else -> {
                throw ReportSubmitFailedError()
            }
        }
    }
}
