package com.calravex.calravex.profile.others.ui

/**
 * Clicks on the other user's profile; each contact click carries the shown value.
 */
interface UserProfileListener {
    fun onOpenChatClick()
    fun onEmailClick(email: String)
    fun onPhoneNumberClick(phoneNumber: String)
    fun onFacebookClick(url: String)
    fun onLinkedInClick(url: String)
}
