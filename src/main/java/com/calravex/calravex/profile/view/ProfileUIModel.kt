/*
 * Holds a user's profile as non-null values ready for display, including contact links and whether
 * the profile has been updated.
 */
package com.calravex.calravex.profile.view

class ProfileUIModel(
    val userId: String,
    val description: String,
    val imageLink: String,
    val name: String,
    val email: String,
    val phone: String,
    val linkedIn: String,
    val facebook: String,
    val hasUpdatedProfile: Boolean
)
