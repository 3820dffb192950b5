/*
 * Body of reportUser, giving the reason text for the report.
 */
package com.calravex.calravex.user.model.api

import com.google.gson.annotations.SerializedName

data class ReportUserApiModel(
    @SerializedName("reason") val reason: String
)
