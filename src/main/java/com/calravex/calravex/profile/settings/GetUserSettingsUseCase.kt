/*
 * Builds a UserSettings snapshot by reading three sources at call time: notification state,
 * location permission and the stored layout size preference.
 */
package com.calravex.calravex.profile.settings

import com.calravex.calravex.activity.INotificationRepository
import com.calravex.calravex.main.repositories.ISharedPreferencesRepository
import com.calravex.calravex.main.repositories.LocationRepository

class GetUserSettingsUseCase(private val locationRepository: LocationRepository,
                             private val notificationRepository: INotificationRepository,
                             private val sharedPreferencesRepository: ISharedPreferencesRepository) {

    /**
     * Each call reads fresh values, and any layout size other than 2 gives a largeTextEnabled of
     * false.
     */
    fun execute() = UserSettings(
        pushNotificationsEnabled = notificationRepository.areNotificationsEnabled(),
        locationAccessEnabled = locationRepository.isLocationPermissionGranted(),
        // layout size preference 2 means large text
        largeTextEnabled = sharedPreferencesRepository.getLayoutSizePreference() == 2
    )
}
