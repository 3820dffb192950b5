/*
 * Reads the location permission and location-enabled states from the location repository, then
 * saves whether location tracing is on into the account settings of the given user id.
 */
package com.calravex.calravex.main.usecases

import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.usecases.CompletableUseCase
import com.calravex.calravex.main.repositories.LocationRepository
import com.calravex.calravex.user.auth.model.api.AccountSettings
import com.calravex.calravex.user.model.User

class SetLocationTrackingPreferencesUseCase(
    private val locationRepository: LocationRepository
) : CompletableUseCase<String> {

    override suspend fun onExecute(userId: String) {
        val hasForegroundPermission = locationRepository.isLocationPermissionGranted()
        val isLocationEnabled = locationRepository.isLocationEnabled()

        // The user repository comes from the shared dependency getter, not the constructor. The
        // saved flag is true only when both checks pass, so a granted permission with location
        // turned off saves false.
        getUserRepository().putAccountSettings(
            userId = userId,
            settings = AccountSettings(
                User.Settings(
                    isTraceLocationEnabled = hasForegroundPermission && isLocationEnabled
                )
            )
        )
    }

}
