package com.calravex.calravex.user.auth.ui.login

/**
 * Bound into the login layout as `listener`, so its buttons call these.
 */
interface LoginClickListener {
    fun onConfirmBtnClick()
    fun onForgotPasswordBtnClick()
    fun onGoogleSignInBtnClick()
    fun onFacebookLoginBtnClick()
}
