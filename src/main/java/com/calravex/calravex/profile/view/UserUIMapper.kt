/*
 * Converts a User into a ProfileUIModel, replacing each missing text field with an empty string so
 * the view never has to handle nulls.
 */
package com.calravex.calravex.profile.view

import com.calravex.calravex.user.model.User

fun User.toUIModel(): ProfileUIModel {
    val userId = userId
    val description = description.orEmpty()
    val imageLink = imageLink.orEmpty()
    val name = name.orEmpty()
    val email = email.orEmpty()
    // A null contact yields empty phone, LinkedIn and Facebook values, because the safe call
    // produces null before orEmpty turns it into an empty string.
    val phone = contact?.phoneNumber.orEmpty()
    val linkedIn = contact?.linkedIn.orEmpty()
    val facebook = contact?.facebook.orEmpty()
    // A missing flag is treated as true, not false.
    val hasUpdatedProfile = hasUpdatedProfile ?: true

    return ProfileUIModel(
        userId = userId,
        description = description,
        imageLink = imageLink,
        name = name,
        email = email,
        phone = phone,
        linkedIn = linkedIn,
        facebook = facebook,
        hasUpdatedProfile = hasUpdatedProfile
    )
}
