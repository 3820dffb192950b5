/*
 * Gives Android's account framework an authenticator that mostly answers with an intent to open
 * GuestActivity. Adding an account, updating credentials and asking for a token that is not stored
 * all return that intent. A token already in AccountManager's cache is returned directly, with no
 * network work. hasFeatures answers false for every feature.
 */
package com.calravex.calravex.auth.service

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.calravex.calravex.main.activities.GuestActivity

/**
 * The authenticator of the session's account type ("com.calravex.calravex.account"), which Android
 * binds for SessionManager's AccountManager calls: the account that login adds belongs to it.
 */
class AuthenticatorService : Service() {

    /**
     * Created on the first bind and then reused, so every bind gets the same binder.
     */
    private val authenticator by lazy { Authenticator(this) }

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder

    class Authenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

        /** No account or no token: the answer is the sign-in screen. */
        private fun signIn() = Bundle().apply {
            // Under KEY_INTENT, AccountManager hands the caller this activity to start instead of
            // a finished result.
            putParcelable(AccountManager.KEY_INTENT, Intent(context, GuestActivity::class.java))
        }

        /**
         * Every addAccount request gets the sign-in intent rather than a new account.
         */
        override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
                                requiredFeatures: Array<out String>?, options: Bundle?) = signIn()

        /** The login token that SessionManager.addAccount stored for the account. */
        override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account, authTokenType: String?,
                                  options: Bundle?): Bundle =
                AccountManager.get(context).peekAuthToken(account, authTokenType)?.let { token ->
                    Bundle().apply {
                        // A successful getAuthToken result carries the account name, the account
                        // type and the token under AccountManager's standard keys.
                        putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                        putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                        putString(AccountManager.KEY_AUTHTOKEN, token)
                    }
                } ?: signIn()

        /**
         * The token type string is also used as its label.
         */
        override fun getAuthTokenLabel(authTokenType: String?) = authTokenType

        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
                throw UnsupportedOperationException()

        override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

        /**
         * A credential update also goes through the sign-in screen.
         */
        override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?,
                                       options: Bundle?) = signIn()

        override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?) =
                Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
    }
}
