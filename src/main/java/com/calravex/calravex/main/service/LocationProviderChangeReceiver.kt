/*
 * Re-sends the signed-in user's location-tracking preference on a background coroutine each time
 * the receiver fires, without reading the intent.
 */
package com.calravex.calravex.main.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.dependencies.locationRepository
import com.calravex.calravex.main.usecases.SetLocationTrackingPreferencesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * When location is switched on or off, the signed-in user's location-tracking setting is sent
 * again.
 */
class LocationProviderChangeReceiver : BroadcastReceiver() {

    /**
     * The launched work runs on the IO dispatcher and may still be running after onReceive
     * returns.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        val sessionManager = SessionManager.getInstance(context.applicationContext as android.app.Application)
        scope.launch {
            try {
                // With no session or no user id, nothing is sent.
                sessionManager.session?.userId?.let {
                    SetLocationTrackingPreferencesUseCase(locationRepository).execute(it)
                }
            } catch (e: Exception) {
                Timber.w(e, "Could not send the location tracking setting")
            }
        }
    }
}
