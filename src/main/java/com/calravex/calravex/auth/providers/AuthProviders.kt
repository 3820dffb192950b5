/*
 * Holds one Google and one Facebook provider and hands them out by type. Each activity result is
 * offered to them in list order until one claims it.
 */
package com.calravex.calravex.auth.providers

import android.content.Intent

object AuthProviders {

    private val providers: List<AuthProvider> = listOf(
            GooglePlusProvider(),
            FacebookProvider()
    )

    fun googlePlusProvider() = providers.find { it is GooglePlusProvider } as GooglePlusProvider
    fun facebookProvider() = providers.find { it is FacebookProvider } as FacebookProvider

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        providers.find { it.handleResult(requestCode, resultCode, data) }
    }
}
