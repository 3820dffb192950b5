/*
 * Sign-in source contract: delivers a ProviderResult or error by callback and may claim activity
 * results.
 */
package com.calravex.calravex.auth.providers

import android.content.Intent
import androidx.lifecycle.LifecycleOwner

interface AuthProvider {
    fun provideToken(lifecycleOwner: LifecycleOwner, result: (ProviderResult?, Exception?) -> Unit)
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
