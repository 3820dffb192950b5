/*
 * Runs Google sign-in requesting a server auth code, an ID token and the email. It reports either
 * a ProviderResult tagged "google" carrying accessCode and email, or an exception. The
 * GoogleSignInClient is built lazily on the first provideToken call. provideToken stores the
 * callback and launches the sign-in activity under RC_GET_TOKEN, and the host must pass activity
 * results to handleResult to complete the flow.
 */
package com.calravex.calravex.auth.providers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

class GooglePlusProvider : AuthProvider {

    private var googleSignInClient: GoogleSignInClient? = null
    private var tokenResultCallback: ((ProviderResult?, Exception?) -> Unit)? = null

    private fun initializeWith(context: Context) {
        // Builds the client at most once; later calls keep the client made from the first context.
        if (googleSignInClient != null) {
            return
        }
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun provideToken(lifecycleOwner: LifecycleOwner, result: (ProviderResult?, Exception?) -> Unit) {
        if (googleSignInClient == null) {
            initializeWith(when (lifecycleOwner) {
                is Fragment -> lifecycleOwner.context!!
                else -> lifecycleOwner as Activity
            })
        }
        tokenResultCallback = result
        val activity = when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.activity!!
            else -> lifecycleOwner as Activity
        }
        // Signs out of any previous Google session before launching the sign-in intent.
        googleSignInClient?.signOut()
        activity.startActivityForResult(googleSignInClient?.signInIntent, RC_GET_TOKEN)
    }


    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false for other request codes so AuthProviders can offer the result to the next
        // provider.
        if (requestCode != RC_GET_TOKEN) {
            return false
        }

        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(ApiException::class.java) ?: return false
            // A null serverAuthCode or email throws here and is handled by the catch below, like a
            // failed task.
            tokenResultCallback?.invoke(ProviderResult("google", mapOf("accessCode" to account.serverAuthCode!!, "email" to account.email!!)), null)
        } catch (e: Exception) {
            when (resultCode) {
                // A cancelled result code becomes GoogleLoginCancelled; any other failure is
                // passed through unchanged.
                Activity.RESULT_CANCELED -> tokenResultCallback?.invoke(null, GoogleLoginCancelled(resultCode))
                else -> tokenResultCallback?.invoke(null, e)
            }
        }

        return true
    }

    companion object {
        const val RC_GET_TOKEN = 9002
    }
}
