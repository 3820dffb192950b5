/*
 * Drives the timezone picker: query filters every known zone by the search text, pairs the result
 * with the user's recent zones, and publishes both as one ready state, while the selected zone is
 * kept in one shared observable.
 */
package com.calravex.calravex.events.edit.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.utils.StrictObservableField
import com.calravex.calravex.events.edit.usecases.GetRecentTimezonesUseCase
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import timber.log.Timber

class TimezonesViewModel : ViewModel() {

    val isLoading = StrictObservableField(false)

    private val getRecentTimezonesUC = GetRecentTimezonesUseCase(
        getUserRepository(),
        GetMemoryUserIdUseCase(getUserRepository())
    )
    private val mUiState = MutableLiveData<TimezonesUiState>()
    val uiState: LiveData<TimezonesUiState> = mUiState

    var selectedTimezone = TimezoneObservable()

    fun onViewReady(timezoneId: String?) {
        // Joda's forID returns the default zone for a null id, so a missing id selects the device
        // zone.
        selectedTimezone.zone = DateTimeZone.forID(timezoneId)
    }

    fun query(queryString: String) {
        viewModelScope.launch {
            try {
                val items = DateTimeZone.getAvailableIDs()
                    .map { DateTimeZone.forID(it) }
                    .distinctBy { it.id }
                    .filter {
                        // An empty query keeps every zone; otherwise the match is a
                        // case-insensitive substring test, so "lon" finds "Europe/London".
                        queryString.isEmpty() || it.id.contains(
                            queryString,
                            true
                        )
                    }
                mUiState.value = TimezonesUiState
                    .TimezonesReady(
                        getRecentTimezonesUC.execute()
                            .map { DateTimeZone.forID(it) },
                        items)
            } catch (error: Exception) {
                // Errors, including those from the recents lookup, are only logged, and the
                // previous state stays published.
                Timber.w(error, "There was an issue in timezones screen!")
            }
        }
    }

    fun setSelected(timezone: DateTimeZone) {
        selectedTimezone.zone = timezone
    }
}
