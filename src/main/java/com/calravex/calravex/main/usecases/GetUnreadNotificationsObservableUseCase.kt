package com.calravex.calravex.main.usecases

import androidx.lifecycle.LiveData

import com.calravex.calravex.main.repositories.ISharedPreferencesRepository

/**
 * Exposes the unread-notifications flag from shared preferences as LiveData; reset delegates
 * removal to the repository.
 */
class GetUnreadNotificationsObservableUseCase(private val sharedPreferencesRepository : ISharedPreferencesRepository) {

    fun execute(): LiveData<Boolean> {
        return sharedPreferencesRepository.getHasUnreadNotificationsObservable()
    }

    fun reset() {
        sharedPreferencesRepository.removeNotificationsObservable()
    }
}
