/*
 * Converts between the stored User and the editable screen model: nulls become empty strings and
 * missing privacy flags become false switches, and on save the model becomes a Profile.
 */
package com.calravex.calravex.profile.edit.ui

import com.calravex.calravex.user.auth.model.api.Profile
import com.calravex.calravex.user.model.User

/**
 * The editable copy of the own profile; the layout writes the fields and switches back two-way.
 */
class EditProfileUIModel(
    var description: String,
    var name: String,
    var phone: String,
    var facebook: String,
    var linkedIn: String,
    var imageLink: String,
    var email: String,
    var emailVisible: Boolean,
    var phoneVisible: Boolean,
    var facebookVisible: Boolean,
    var linkedInVisible: Boolean
) {
    /**
     * Name and contact fields are trimmed, e.g. " Ann " is sent as "Ann"; the description goes as
     * typed, and the email is not part of the Profile.
     */
    fun toProfile() = Profile(
        name = name.trim(),
        description = description,
        imageLink = imageLink,
        contact = User.Contact(phoneNumber = phone.trim(), facebook = facebook.trim(), linkedIn = linkedIn.trim()),
        privacy = User.Privacy(email = emailVisible, phoneNumber = phoneVisible, linkedIn = linkedInVisible, facebook = facebookVisible)
    )
}

fun User.toEditUIModel() = EditProfileUIModel(
    description = description.orEmpty(),
    name = name.orEmpty(),
    phone = contact?.phoneNumber.orEmpty(),
    facebook = contact?.facebook.orEmpty(),
    linkedIn = contact?.linkedIn.orEmpty(),
    imageLink = imageLink.orEmpty(),
    email = email.orEmpty(),
    emailVisible = privacy?.email ?: false,
    phoneVisible = privacy?.phoneNumber ?: false,
    facebookVisible = privacy?.facebook ?: false,
    linkedInVisible = privacy?.linkedIn ?: false
)
