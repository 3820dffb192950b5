/*
 * Click callback that the layout binding calls when the user submits the change-password form.
 */
package com.calravex.calravex.profile.password.ui

interface ChangePasswordListener {
    fun onChangePasswordClick()
}
