/*
 * Backs a profile settings screen by building its use cases from repositories at construction and
 * exposing screen state, user settings and primary-email confirmation as LiveData. The view calls
 * onStart first: it resets state to Original, launches a profile sync followed by an
 * email-confirmation refresh, and also refreshes confirmation directly. onViewResumed reloads
 * settings synchronously. Click handlers turn user actions into ProfileSettingsState values.
 * Account deletion and large-text changes run through tryWithErrorHandling, so their failures
 * become error states instead of propagating.
 */
package com.calravex.calravex.profile.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.common.dependencies.getLocationRepository
import com.calravex.calravex.common.dependencies.getNotificationsRepository
import com.calravex.calravex.common.dependencies.getSharedPreferencesRepository
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toFormattedDateString
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.main.usecases.LogoutUseCase
import com.calravex.calravex.profile.own.GetPrimaryEmailConfirmedUseCase
import com.calravex.calravex.profile.own.SyncMyProfileUseCase
import com.calravex.calravex.profile.settings.GetUserSettingsUseCase
import com.calravex.calravex.profile.settings.UpdateLargeTextSettingsUseCase
import com.calravex.calravex.profile.settings.UserSettings
import com.calravex.calravex.settings.usecase.DeleteAccountUseCase
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import java.net.UnknownHostException

class UserSettingsViewModel : ViewModel() {

  private val getUserSettingsUseCase = GetUserSettingsUseCase(getLocationRepository(), getNotificationsRepository(), getSharedPreferencesRepository())
  private val updateLargeTextSettingsUseCase =
      UpdateLargeTextSettingsUseCase(getUserRepository())
  internal val logoutUseCase = LogoutUseCase(
      getUserRepository()
  )

  internal val deleteAccountUseCase =
      DeleteAccountUseCase(getUserRepository())

  private val getPrimaryEmailConfirmedUseCase =
      GetPrimaryEmailConfirmedUseCase(getUserRepository())

  private val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(getUserRepository())
  /**
   * The sync use case receives the same user-id use case instance held in the field above.
   */
  private val syncMyProfileUseCase = SyncMyProfileUseCase(getUserRepository(), getMemoryUserIdUseCase)

  /**
   * Every write uses .value, so writes must happen on the main thread; the launches in this class
   * use viewModelScope, which dispatches there.
   */
  internal var mScreenState = MutableLiveData<ProfileSettingsState>()
  val screenState: LiveData<ProfileSettingsState> = mScreenState

  private val mUserSettings = MutableLiveData<UserSettings>()
  val userSettings: LiveData<UserSettings> = mUserSettings

  /**
   * Computed once at construction, so a device time zone change is not reflected while this
   * instance lives.
   */
  val localTimezone = getLocalTimeZone()

  /**
   * Starts as true, so onChangePasswordClick opens the password screen until a confirmation result
   * arrives.
   */
  private var mIsPrimaryEmailConfirmed = MutableLiveData(true)
  val isPrimaryEmailConfirmed: LiveData<Boolean> = mIsPrimaryEmailConfirmed

  fun onStart() {
    resetScreenState()
    onViewVisible()
    // This direct refresh gives an early value, and the call inside onViewVisible repeats it after
    // the sync.
    getEmailConfirmed()
  }

  fun onViewResumed() {
    mUserSettings.value = getUserSettingsUseCase.execute()
  }

  fun onLogoutClick() {
    viewModelScope.launch {
      // LogoutFinished is set only when the use case invokes this callback.
      logoutUseCase.execute {
        mScreenState.value = ProfileSettingsState.LogoutFinished
      }
    }
  }

  fun onDeleteAccountConfirm() {
    // Set before launching, so observers see the in-progress state immediately.
    mScreenState.value = ProfileSettingsState.DeleteAccountInProgress

    viewModelScope.launch {
      tryWithErrorHandling(ProfileSettingsState.DeleteAccountError) {
        deleteAccountUseCase.execute()
        // Reached only if execute returns without throwing.
        mScreenState.value = ProfileSettingsState.DeleteAccountFinished
      }
    }
  }

  /**
   * A suspend function, so the caller supplies the coroutine scope. The preference is written only
   * after the update succeeds: checked stores 2 and unchecked stores 1.
   */
  suspend fun onLargeTextsPrefsChange(checked: Boolean) {
    tryWithErrorHandling(ProfileSettingsState.LargeTextError) {
      updateLargeTextSettingsUseCase.execute(checked)
      // The settings screen and the events list read it back from the layout size preference.
      getSharedPreferencesRepository().setLayoutSizePreference(if (checked) 2 else 1)
    }
  }

  fun onChangePasswordClick() {
    // Comparing with true treats a null value as not confirmed.
    mScreenState.value =
        if (isPrimaryEmailConfirmed.value == true) ProfileSettingsState.OpenPasswordChangeScreen
        else ProfileSettingsState.ShowEmailNotConfirmed
  }

  fun onEmailNotConfirmedDialogDismiss() {
    resetScreenState()
  }

  fun onViewVisible() {
    viewModelScope.launch {
      syncMyProfileUseCase.execute()
      getEmailConfirmed()
    }
  }

  private fun resetScreenState() {
    mScreenState.value = ProfileSettingsState.Original
  }

  /**
   * Returns false until onViewResumed has loaded settings.
   */
  fun arePushNotificationsEnabled() = mUserSettings.value?.pushNotificationsEnabled ?: false

  fun isLocationAccessEnabled() = mUserSettings.value?.locationAccessEnabled ?: false

  private fun getLocalTimeZone(): String {
    val now = System.currentTimeMillis().toDateTime()
    val timeZone = DateTimeZone.getDefault()
    val time = now.toFormattedDateString(9, timeZone)
    val nameKey = timeZone.getNameKey(now.millis)
    // A zone whose name key is PST yields "(PST) time", so the result reads like
    // "America/Los_Angeles (PST) time". A key starting with GMT drops the formatted time.
    val displayName = if (!nameKey.startsWith("GMT")) "($nameKey) $time" else nameKey
    return "$timeZone $displayName"
  }

  // Runs the block; an unreachable host shows internetErrorState, any other failure shows OperationFailed.
  internal suspend fun tryWithErrorHandling(
      internetErrorState: ProfileSettingsState,
      block: suspend () -> Unit
  ) {
    try {
      block()
    } catch (t: Throwable) {
      // Only UnknownHostException maps to the caller's state, so each caller picks its own message
      // for a missing connection.
      when (t) {
        is UnknownHostException -> mScreenState.value = internetErrorState
        else -> mScreenState.value = ProfileSettingsState.OperationFailed
      }
    }
  }

  /**
   * Returns at once, and observers receive the confirmation flag when execute completes.
   */
  private fun getEmailConfirmed() {
    viewModelScope.launch {
      mIsPrimaryEmailConfirmed.value = getPrimaryEmailConfirmedUseCase.execute()
    }
  }
}
