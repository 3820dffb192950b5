/*
 * Supplies the own profile to the view as a repository-backed LiveData mapped to UI models, and
 * runs syncs in coroutines on request. All three use cases share one GetMemoryUserIdUseCase
 * instance.
 */
package com.calravex.calravex.profile.own.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.profile.own.GetMyProfileObservableUseCase
import com.calravex.calravex.profile.own.SyncMyProfileUseCase
import com.calravex.calravex.profile.view.ProfileUIModel
import com.calravex.calravex.profile.view.toUIModel
import kotlinx.coroutines.launch

class MyProfileViewModel : ViewModel() {

    private val getMemoryUserIdUseCase =
        GetMemoryUserIdUseCase(getUserRepository())

    private val syncMyProfileUseCase =
        SyncMyProfileUseCase(getUserRepository(), getMemoryUserIdUseCase)

    private val getMyProfileObservableUseCase = GetMyProfileObservableUseCase(
        getUserRepository(),
        getMemoryUserIdUseCase
    )

    /**
     * A null profile stays null rather than being mapped, so the binding has to handle an absent
     * profile.
     */
    val profileUIModel: LiveData<ProfileUIModel?> = getMyProfileObservableUseCase.execute().map {
        it?.toUIModel()
    }

    fun onViewVisible() {
        syncProfile()
    }

    private fun syncProfile() {
        // Each call launches an independent sync, and viewModelScope cancels any that are still
        // running when the ViewModel is cleared.
        viewModelScope.launch {
            syncMyProfileUseCase.execute()
        }
    }

}
