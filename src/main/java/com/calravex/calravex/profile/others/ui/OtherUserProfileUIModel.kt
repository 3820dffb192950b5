/*
 * Builds the display model of another user's profile from the API model; a missing canCreateChat
 * becomes false, so chat stays off unless the server allows it.
 */
package com.calravex.calravex.profile.others.ui

import com.calravex.calravex.user.model.api.OtherUserProfileApiModel

/**
 * Missing values are empty strings, so the layout hides their rows.
 */
class OtherUserProfileUIModel(
    val canCreateChat: Boolean,
    val description: String,
    val email: String,
    val facebook: String,
    val imageLink: String,
    val linkedIn: String,
    val name: String,
    val phone: String
)

/**
 * Contact fields come from the nested contact object and are all empty when it is null.
 */
fun OtherUserProfileApiModel.toUIModel() = OtherUserProfileUIModel(
    canCreateChat = canCreateChat ?: false,
    description = description.orEmpty(),
    email = email.orEmpty(),
    facebook = contact?.facebook.orEmpty(),
    imageLink = imageLink.orEmpty(),
    linkedIn = contact?.linkedIn.orEmpty(),
    name = name.orEmpty(),
    phone = contact?.phoneNumber.orEmpty()
)
