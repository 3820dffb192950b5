package com.calravex.calravex.user.auth.model.api

import com.calravex.calravex.user.model.User
import com.google.gson.annotations.SerializedName

/**
 * The fields of the user's own profile that the user edits; null fields are left out and keep
 * their stored values.
 */
data class Profile(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imageLink") val imageLink: String? = null,
    @SerializedName("contact") val contact: User.Contact? = null,
    @SerializedName("privacy") val privacy: User.Privacy? = null
)
