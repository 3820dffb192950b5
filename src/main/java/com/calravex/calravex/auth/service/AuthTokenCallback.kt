package com.calravex.calravex.auth.service

import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import timber.log.Timber

/**
 * Hands the result bundle of an auth-token request to onGetAuthTokenResult; a failed or cancelled
 * request gives null.
 */
abstract class AuthTokenCallback : AccountManagerCallback<Bundle> {

    abstract fun onGetAuthTokenResult(bnd: Bundle?)

    override fun run(future: AccountManagerFuture<Bundle>) {
        val bundle = try {
            future.result
        } catch (e: Exception) {
            Timber.w(e, "Auth token request failed")
            null
        }
        onGetAuthTokenResult(bundle)
    }
}
