package com.calravex.calravex.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.common.dependencies.getChatRepository
import com.calravex.calravex.common.dependencies.getLocationRepository
import com.calravex.calravex.common.dependencies.getSharedPreferencesRepository
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.main.usecases.GetUnreadNotificationsObservableUseCase
import com.calravex.calravex.main.usecases.GetWasLocationRequestedUseCase
import com.calravex.calravex.main.usecases.SetLocationRequestedValueUseCase
import com.calravex.calravex.main.usecases.SetLocationTrackingPreferencesUseCase
import com.calravex.calravex.profile.own.GetPrimaryEmailConfirmedUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The main screen's state: the badges of the Activity and Profile tabs, the one-time location
 * permission request, and the device registrations made on start.
 */
class MainViewModel(app: Application) : AndroidViewModel(app) {

    private val getWasLocationRequestedUseCase = GetWasLocationRequestedUseCase(getUserRepository())
    private val setLocationRequestedValueUseCase = SetLocationRequestedValueUseCase(getUserRepository())
    private val setLocationTrackingPreferencesUseCase = SetLocationTrackingPreferencesUseCase(getLocationRepository())
    private val getPrimaryEmailConfirmedUseCase = GetPrimaryEmailConfirmedUseCase(getUserRepository())

    // Failed server updates are logged; the next start sends them again.
    private val errorHandler = CoroutineExceptionHandler { _, e -> Timber.e(e) }

    /** True while there are unread notifications. */
    val activityBadge: LiveData<Boolean> =
        GetUnreadNotificationsObservableUseCase(getSharedPreferencesRepository()).execute()

    /** True while the user's primary email is not confirmed. */
    val profileBadge: LiveData<Boolean> = liveData<Boolean> {
        emit(runCatching { !getPrimaryEmailConfirmedUseCase.execute() }.getOrDefault(false))
    }

    /**
     * Emits once, the first time ever, when the location permission is not granted: the screen
     * then asks for it.
     */
    fun handleLocationPermission(): LiveData<Unit> = liveData {
        if (!getLocationRepository().isLocationPermissionGranted() && !getWasLocationRequestedUseCase.execute(Unit)) {
            setLocationRequestedValueUseCase.execute(true)
            emit(Unit)
        }
    }

    fun setLocationTrackingPreference() {
        val userId = getUserRepository().getUserID() ?: return
        viewModelScope.launch(errorHandler) { setLocationTrackingPreferencesUseCase.execute(userId) }
    }

    fun registerChatDevice(fcmToken: String?) {
        if (fcmToken == null) return
        viewModelScope.launch(errorHandler) { getChatRepository().registerDeviceForNotifications(fcmToken) }
    }
}
