/*
 * Exposes the banner visibility flag from the shared-preferences repository, with one write path
 * and one read path.
 */
package com.calravex.calravex.main.usecases

import com.calravex.calravex.main.repositories.ISharedPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerVisibilityPreferenceUseCase(private val sharedPrefsRepo: ISharedPreferencesRepository) {
    /**
     * Switches to Dispatchers.IO, so callers must run in a coroutine; getValue reads on the
     * caller's thread instead.
     */
    suspend fun setValue(isVisible: Boolean) = withContext(Dispatchers.IO) {
        sharedPrefsRepo.setBannerVisibilityPreference(isVisible)
    }

    fun getValue(): Boolean = sharedPrefsRepo.getBannerVisibilityPreference()
}
