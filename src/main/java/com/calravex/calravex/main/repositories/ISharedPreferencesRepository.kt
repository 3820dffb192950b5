/*
 * Contract for small UI settings and for observing the unread-notifications flag.
 */
package com.calravex.calravex.main.repositories

import androidx.lifecycle.LiveData

interface ISharedPreferencesRepository {
    fun getBannerVisibilityPreference(): Boolean

    fun setBannerVisibilityPreference(isVisible: Boolean)

    /**
     * Follows the unread-notifications flag that the notifications repository stores.
     */
    fun getHasUnreadNotificationsObservable(): LiveData<Boolean>

    /**
     * Ends the updates that getHasUnreadNotificationsObservable started; call it once the flag is
     * no longer observed.
     */
    fun removeNotificationsObservable()

    fun getLayoutSizePreference(): Int

    fun setLayoutSizePreference(size: Int)
}
