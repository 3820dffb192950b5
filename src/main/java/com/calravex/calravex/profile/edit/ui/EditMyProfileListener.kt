/*
 * Callback for a tap on the avatar in the edit-profile screen.
 */
package com.calravex.calravex.profile.edit.ui

interface EditMyProfileListener {
    fun onAvatarClick()
}
