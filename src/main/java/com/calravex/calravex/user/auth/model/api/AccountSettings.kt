package com.calravex.calravex.user.auth.model.api

import com.calravex.calravex.user.model.User
import com.google.gson.annotations.SerializedName

/**
 * Only the settings the caller sets are sent: Gson leaves out null fields.
 */
data class AccountSettings(
    @SerializedName("settings") val settings: User.Settings
)
