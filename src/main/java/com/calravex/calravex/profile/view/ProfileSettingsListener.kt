/*
 * Callbacks that a profile settings screen invokes when organisations, log out or account deletion
 * is tapped.
 */
package com.calravex.calravex.profile.view

interface ProfileSettingsListener {
    // Organisations
    fun onOrganisationsClick()

    // Log out
    fun onLogoutClick()

    fun onDeleteAccountClick()
}
