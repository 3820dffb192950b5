package com.calravex.calravex.user.model.api

import com.google.gson.annotations.SerializedName

/**
 * Another user's public profile: contact fields the user keeps private come as null.
 * canCreateChat is false when a chat with the user is not allowed (for example a blocked user).
 */
data class OtherUserProfileApiModel(
    @SerializedName("userId") val userId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("imageLink") val imageLink: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("contact") val contact: Contact?,
    @SerializedName("canCreateChat") val canCreateChat: Boolean?
) {
    data class Contact(
        @SerializedName("phoneNumber") val phoneNumber: String?,
        @SerializedName("facebook") val facebook: String?,
        @SerializedName("linkedIn") val linkedIn: String?
    )
}
