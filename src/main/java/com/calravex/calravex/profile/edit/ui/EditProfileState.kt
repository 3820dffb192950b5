package com.calravex.calravex.profile.edit.ui

import androidx.annotation.StringRes

/**
 * Outcomes of saving the profile or uploading the avatar.
 */
sealed class EditProfileState {
    object Saved : EditProfileState()
    class Failed(@StringRes val message: Int) : EditProfileState()
}
