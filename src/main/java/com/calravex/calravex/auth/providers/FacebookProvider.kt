/*
 * Runs Facebook login with the email and public_profile read permissions, then fetches the profile
 * from the Graph /me endpoint. It reports either a ProviderResult tagged "facebook" or an
 * exception. provideToken stores the caller's callback and starts login. The SDK reports back
 * through the CallbackManager, which must be fed activity results via handleResult. The inner
 * FacebookCallback then invokes the stored callback, and only the most recent caller's callback is
 * kept.
 */
package com.calravex.calravex.auth.providers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import timber.log.Timber

class FacebookProvider : AuthProvider {

    private val callbackManager = CallbackManager.Factory.create()

    private var tokenResultCallback: ((ProviderResult?, Exception?) -> Unit)? = null

    init {
        // Registered once per instance on the shared LoginManager, so login outcomes route to this
        // provider's CallbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, FacebookCallback())
    }

    override fun provideToken(lifecycleOwner: LifecycleOwner, result: (ProviderResult?, Exception?) -> Unit) {
        // Stored before login starts because the outcome arrives later through FacebookCallback.
        tokenResultCallback = result
        val activity = when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.activity!!
            else -> lifecycleOwner as Activity
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email", "public_profile"))

    }

    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns the CallbackManager's answer, which AuthProviders uses to decide whether to stop
        // offering the result to other providers.
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private inner class FacebookCallback : com.facebook.FacebookCallback<LoginResult> {

        override fun onSuccess(result: LoginResult) {

            // Without the email permission, the caller receives an error.
            if (result.accessToken?.permissions?.contains("email") == true) {
                val parameters = Bundle()
                parameters.putString("fields", "picture,token_for_business,name,id,email,permissions")

                val request = GraphRequest(
                        AccessToken.getCurrentAccessToken(),
                        "/me",
                        parameters,
                        HttpMethod.GET,
                        GraphRequest.Callback { response ->
                            val email = response.jsonObject.opt("email") as? String

                            // A graph response without an email reports an error.
                            if (email == null) {
                                tokenResultCallback?.invoke(null, FacebookException("No email in graph response"))
                            }
                            email?.let {
                                val accessToken = AccessToken.getCurrentAccessToken()
                                // Success reports four options: the current access token string,
                                // the email, the Facebook user id and token_for_business.
                                val businessToken = response.jsonObject.get("token_for_business") as String
                                tokenResultCallback?.invoke(ProviderResult("facebook", mapOf("token" to accessToken.token, "email" to email, "userId" to accessToken.userId, "businessToken" to businessToken)), null)
                            }
                        })
                // Runs asynchronously, so the callback fires after onSuccess has already returned
                // and logged.
                request.executeAsync()
            } else {
                tokenResultCallback?.invoke(null, FacebookException("Email permission not granted"))
            }

            Timber.d("User ID:  ${result.accessToken?.userId}")

        }

        override fun onCancel() {
            // Cancellation is reported with both arguments null.
            tokenResultCallback?.invoke(null, null)
        }

        override fun onError(exception: FacebookException?) {
            tokenResultCallback?.invoke(null, exception)
        }
    }
}
