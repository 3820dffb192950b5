/*
 * Answers two questions from the application context: whether fine-location permission is granted
 * and whether the device's location setting is on.
 */
package com.calravex.calravex.main.repositories

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

class LocationRepository(private val app: Application) {

    fun isLocationPermissionGranted() =
        ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * The compat helper also covers API levels that lack LocationManager.isLocationEnabled.
     */
    fun isLocationEnabled() =
        LocationManagerCompat.isLocationEnabled(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
