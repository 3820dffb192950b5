package com.calravex.calravex.calendar.invite.data.entity

/**
 * A user found by the user search; photo is the image link.
 */
data class Contact(
    val id: String,
    val name: String?,
    val photo: String?
)
