/*
 * Create-account button callback; RegisterFragment implements it and hands itself to its binding
 * as listener.
 */
package com.calravex.calravex.user.auth.ui.register

interface RegisterClickListener {
    fun onCreateAccountBtnClick()
}
